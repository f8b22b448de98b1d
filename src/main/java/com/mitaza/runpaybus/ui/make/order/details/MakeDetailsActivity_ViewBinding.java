/*
 * Connects a MakeDetailsActivity to its inflated layout. The constructor finds each required view
 * by resource id, casts it to the field's declared type and stores it on the activity. It also
 * wires six clickable views to the activity's single onViewClicked(View) handler through
 * debouncing listeners. The binding keeps its own references to those six views so unbind() can
 * detach their listeners later. unbind() nulls every activity field the constructor set and may
 * run only once.
 */
package com.mitaza.runpaybus.ui.make.order.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.custom.SmartScrollView;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class MakeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect a second
   * call.
   */
  private MakeDetailsActivity target;

  /**
   * The close, share, service, collect and apply views exist here only as click targets, so these
   * fields are the only handles unbind() has on them.
   */
  private View closeView;

  private View commentView;

  private View sharpView;

  private View serviceView;

  private View collectView;

  private View applyView;

  /**
   * source must already contain every listed id; a missing one aborts the whole binding with an
   * exception, leaving the activity partly bound.
   */
  public MakeDetailsActivity_ViewBinding(final MakeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description is used only in that error message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.make_details_title_layout, "field 'titleLayout'", AutoLinearLayout.class);
    target.dataSv = Utils.findRequiredViewAsType(source, R.id.make_details_data_sv, "field 'dataSv'", SmartScrollView.class);
    target.makeDetailsTablayout = Utils.findRequiredViewAsType(source, R.id.make_details_tablayout, "field 'makeDetailsTablayout'", EnhanceTabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.make_details_head_banner, "field 'banner'", Banner.class);
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.make_details_head_title_tv, "field 'headTitleTv'", TextView.class);
    target.headMoneyTv = Utils.findRequiredViewAsType(source, R.id.make_details_head_money_tv, "field 'headMoneyTv'", TextView.class);
    target.headMoneyOriginaltv = Utils.findRequiredViewAsType(source, R.id.make_details_head_money_original_tv, "field 'headMoneyOriginaltv'", TextView.class);
    target.headMakeCountTv = Utils.findRequiredViewAsType(source, R.id.make_details_head_make_count_tv, "field 'headMakeCountTv'", TextView.class);
    target.headFreightTv = Utils.findRequiredViewAsType(source, R.id.make_details_head_freight_tv, "field 'headFreightTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.make_details_count_tv, "field 'countTv'", TextView.class);
    // This view is both an activity field and a click target, so it is found once untyped and then
    // cast; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.make_details_to_comment, "field 'makeDetailsToComment' and method 'onViewClicked'");
    target.makeDetailsToComment = Utils.castView(view, R.id.make_details_to_comment, "field 'makeDetailsToComment'", TextView.class);
    // Kept so unbind() can remove the listener even after the activity's own field has been
    // nulled.
    commentView = view;
    // The debouncing listener suppresses rapid repeated clicks. It passes the clicked view
    // through, so the activity's shared handler must tell the six views apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headTaskImg = Utils.findRequiredViewAsType(source, R.id.make_details_head_task_img, "field 'headTaskImg'", ImageView.class);
    target.headTaskTitle = Utils.findRequiredViewAsType(source, R.id.make_details_head_task_title, "field 'headTaskTitle'", TextView.class);
    target.headTaskTip = Utils.findRequiredViewAsType(source, R.id.make_details_head_task_tip, "field 'headTaskTip'", TextView.class);
    target.commentName = Utils.findRequiredViewAsType(source, R.id.make_comment_name, "field 'commentName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.make_comment_time, "field 'commentTime'", TextView.class);
    target.commentContext = Utils.findRequiredViewAsType(source, R.id.make_comment_context, "field 'commentContext'", TextView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.make_comment_icon, "field 'commentIcon'", ImageView.class);
    target.makeCommentLayout = Utils.findRequiredViewAsType(source, R.id.make_comment_layout, "field 'makeCommentLayout'", AutoLinearLayout.class);
    target.llCommendTop = Utils.findRequiredViewAsType(source, R.id.ll_commend_top, "field 'llCommendTop'", AutoLinearLayout.class);
    target.shopCommentImg1Layout = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_1_layout, "field 'shopCommentImg1Layout'", LinearLayout.class);
    target.shopCommentImg2Layout = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_2_layout, "field 'shopCommentImg2Layout'", LinearLayout.class);
    target.commentImg1 = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_1, "field 'commentImg1'", ImageView.class);
    target.commentImg2 = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_2, "field 'commentImg2'", ImageView.class);
    target.commentImg3 = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_3, "field 'commentImg3'", ImageView.class);
    target.commentImg4 = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_4, "field 'commentImg4'", ImageView.class);
    target.commentImg5 = Utils.findRequiredViewAsType(source, R.id.shop_comment_img_5, "field 'commentImg5'", ImageView.class);
    target.makeDetailsWeblayout = Utils.findRequiredViewAsType(source, R.id.make_details_weblayout, "field 'makeDetailsWeblayout'", LinearLayout.class);
    target.makeCollectImg = Utils.findRequiredViewAsType(source, R.id.make_collect_img, "field 'makeCollectImg'", SquareImageView.class);
    target.makeCollectText = Utils.findRequiredViewAsType(source, R.id.make_collect_text, "field 'makeCollectText'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    // Unlike the comment view, this view gets no activity field; only the click handler is bound.
    view = Utils.findRequiredView(source, R.id.make_details_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Share, service, collect and apply below follow the same pattern, each routing to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.make_details_sharp, "method 'onViewClicked'");
    sharpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_service_layout, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_collect_layout, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_apply_layout, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so any later call fails the
    // check instead of clearing twice.
    MakeDetailsActivity target = this.target;
    // A second unbind() call reaches here with target already null and throws rather than silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views once the
    // binding is released.
    target.titleLayout = null;
    target.dataSv = null;
    target.makeDetailsTablayout = null;
    target.banner = null;
    target.headTitleTv = null;
    target.headMoneyTv = null;
    target.headMoneyOriginaltv = null;
    target.headMakeCountTv = null;
    target.headFreightTv = null;
    target.countTv = null;
    target.makeDetailsToComment = null;
    target.headTaskImg = null;
    target.headTaskTitle = null;
    target.headTaskTip = null;
    target.commentName = null;
    target.commentTime = null;
    target.commentContext = null;
    target.commentIcon = null;
    target.makeCommentLayout = null;
    target.llCommendTop = null;
    target.shopCommentImg1Layout = null;
    target.shopCommentImg2Layout = null;
    target.commentImg1 = null;
    target.commentImg2 = null;
    target.commentImg3 = null;
    target.commentImg4 = null;
    target.commentImg5 = null;
    target.makeDetailsWeblayout = null;
    target.makeCollectImg = null;
    target.makeCollectText = null;
    target.detailTv = null;

    // Listeners are removed before the references are dropped, so a still-attached view can no
    // longer call back into the activity.
    commentView.setOnClickListener(null);
    commentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    sharpView.setOnClickListener(null);
    sharpView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
