/*
 * Wires the apply activity's layout views into its fields and routes clicks to its handlers, in
 * the ButterKnife style. The constructor looks up each required view in the given source by id,
 * casts it to the field's type and stores it on the target. Four of those views also get debounced
 * click listeners: three pass the clicked view to onViewClicked(View), and the submit button calls
 * the no-argument onViewClicked(). unbind is meant to run once after construction: it nulls every
 * field, detaches the four listeners and drops the target, and a second call throws.
 */
package com.mitaza.runpaybus.ui.make.after.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeAfterApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private MakeAfterApplyActivity target;

  /**
   * The four clickable views are kept apart from the target's fields so that unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View deliveryLayoutView;
  private View addressDataLayoutView;
  private View addressAddLayoutView;
  private View afterSubmitView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MakeAfterApplyActivity_ViewBinding(final MakeAfterApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description names the field in that error message.
    target.makeCommentListTitle = Utils.findRequiredViewAsType(source, R.id.make_comment_list_title, "field 'makeCommentListTitle'", TitleView.class);
    target.makeIconImg = Utils.findRequiredViewAsType(source, R.id.make_icon_img, "field 'makeIconImg'", SquareImageView.class);
    target.makeOrderTitle = Utils.findRequiredViewAsType(source, R.id.make_order_title, "field 'makeOrderTitle'", TextView.class);
    target.makeOrderMoneyLabel = Utils.findRequiredViewAsType(source, R.id.make_order_money_label, "field 'makeOrderMoneyLabel'", TextView.class);
    target.makeOrderMoneyTv = Utils.findRequiredViewAsType(source, R.id.make_order_money_tv, "field 'makeOrderMoneyTv'", TextView.class);
    target.shopCommentContext = Utils.findRequiredViewAsType(source, R.id.shop_comment_context, "field 'shopCommentContext'", EditText.class);
    target.shopCommentContextNum = Utils.findRequiredViewAsType(source, R.id.shop_comment_context_num, "field 'shopCommentContextNum'", TextView.class);
    target.itemLandscapeImg1 = Utils.findRequiredViewAsType(source, R.id.item_landscape_img_1, "field 'itemLandscapeImg1'", SquareImageView.class);
    target.itemCloseImg1 = Utils.findRequiredViewAsType(source, R.id.item_close_img_1, "field 'itemCloseImg1'", SquareImageView.class);
    target.itemLandscapeImg2 = Utils.findRequiredViewAsType(source, R.id.item_landscape_img_2, "field 'itemLandscapeImg2'", SquareImageView.class);
    target.itemCloseImg2 = Utils.findRequiredViewAsType(source, R.id.item_close_img_2, "field 'itemCloseImg2'", SquareImageView.class);
    target.itemLandscapeImg3 = Utils.findRequiredViewAsType(source, R.id.item_landscape_img_3, "field 'itemLandscapeImg3'", SquareImageView.class);
    target.itemCloseImg3 = Utils.findRequiredViewAsType(source, R.id.item_close_img_3, "field 'itemCloseImg3'", SquareImageView.class);
    target.itemLandscapeImg4 = Utils.findRequiredViewAsType(source, R.id.item_landscape_img_4, "field 'itemLandscapeImg4'", SquareImageView.class);
    target.itemCloseImg4 = Utils.findRequiredViewAsType(source, R.id.item_close_img_4, "field 'itemCloseImg4'", SquareImageView.class);
    target.itemLandscapeImg5 = Utils.findRequiredViewAsType(source, R.id.item_landscape_img_5, "field 'itemLandscapeImg5'", SquareImageView.class);
    target.itemCloseImg5 = Utils.findRequiredViewAsType(source, R.id.item_close_img_5, "field 'itemCloseImg5'", SquareImageView.class);
    target.itemLandscapeLine2 = Utils.findRequiredViewAsType(source, R.id.item_landscape_line_2, "field 'itemLandscapeLine2'", AutoLinearLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", AutoLinearLayout.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so one lookup serves both the
    // field and the listener registration; the description names both field and method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout' and method 'onViewClicked'");
    target.deliveryLayout = Utils.castView(view, R.id.delivery_layout, "field 'deliveryLayout'", LinearLayout.class);
    // Kept for unbind, which must clear the listener on this exact view.
    deliveryLayoutView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so a single handler method serves this view and the two address
        // layouts.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_data_layout, "field 'addressDataLayout' and method 'onViewClicked'");
    target.addressDataLayout = Utils.castView(view, R.id.address_data_layout, "field 'addressDataLayout'", RelativeLayout.class);
    addressDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add_layout, "field 'addressAddLayout' and method 'onViewClicked'");
    target.addressAddLayout = Utils.castView(view, R.id.address_add_layout, "field 'addressAddLayout'", RelativeLayout.class);
    addressAddLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_submit, "field 'afterSubmit' and method 'onViewClicked'");
    target.afterSubmit = Utils.castView(view, R.id.after_submit, "field 'afterSubmit'", TextView.class);
    afterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the three listeners above, the submit button calls the no-argument overload, so
        // the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeAfterApplyActivity target = this.target;
    // A second unbind fails fast here instead of running on with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields lets the views be released along with the layout, even if the activity
    // object outlives them.
    target.makeCommentListTitle = null;
    target.makeIconImg = null;
    target.makeOrderTitle = null;
    target.makeOrderMoneyLabel = null;
    target.makeOrderMoneyTv = null;
    target.shopCommentContext = null;
    target.shopCommentContextNum = null;
    target.itemLandscapeImg1 = null;
    target.itemCloseImg1 = null;
    target.itemLandscapeImg2 = null;
    target.itemCloseImg2 = null;
    target.itemLandscapeImg3 = null;
    target.itemCloseImg3 = null;
    target.itemLandscapeImg4 = null;
    target.itemCloseImg4 = null;
    target.itemLandscapeImg5 = null;
    target.itemCloseImg5 = null;
    target.itemLandscapeLine2 = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.deliveryTime = null;
    target.deliveryLayout = null;
    target.addressDataLayout = null;
    target.addressAddLayout = null;
    target.afterSubmit = null;

    // Listeners are removed through the stored views rather than the target's fields, because
    // those fields were nulled above; each stored reference is dropped afterwards.
    deliveryLayoutView.setOnClickListener(null);
    deliveryLayoutView = null;
    addressDataLayoutView.setOnClickListener(null);
    addressDataLayoutView = null;
    addressAddLayoutView.setOnClickListener(null);
    addressAddLayoutView = null;
    afterSubmitView.setOnClickListener(null);
    afterSubmitView = null;
  }
}
