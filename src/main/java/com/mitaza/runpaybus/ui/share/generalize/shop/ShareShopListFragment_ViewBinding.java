/*
 * Binds ShareShopListFragment's two lists, the two label and arrow pairs and the two toggle rows,
 * and routes taps on either row to onViewClicked. The toggle rows are also stored in the
 * fragment's fields, so each is looked up once, cast to LinearLayout and reused as the click
 * target. unbind nulls every field it set and removes both listeners, and may run only once.
 */
package com.mitaza.runpaybus.ui.share.generalize.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class ShareShopListFragment_ViewBinding implements Unbinder {
  private ShareShopListFragment target;

  /**
   * Raw references kept so unbind can detach the listeners after the fragment fields are cleared.
   */
  private View oneBtnView;

  private View twoBtnView;

  public ShareShopListFragment_ViewBinding(final ShareShopListFragment target, View source) {
    this.target = target;

    target.oneList = Utils.findRequiredViewAsType(source, R.id.share_user_one_list, "field 'oneList'", ListView.class);
    target.twoList = Utils.findRequiredViewAsType(source, R.id.share_user_two_list, "field 'twoList'", ListView.class);
    target.shareUserOneTv = Utils.findRequiredViewAsType(source, R.id.share_user_one_tv, "field 'shareUserOneTv'", TextView.class);
    target.shareUserOneImg = Utils.findRequiredViewAsType(source, R.id.share_user_one_img, "field 'shareUserOneImg'", ImageView.class);
    View view;
    // The description string names both the field and the method; it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.share_user_one_btn, "field 'shareUserOneBtn' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout and throws if the layout uses
    // another type.
    target.shareUserOneBtn = Utils.castView(view, R.id.share_user_one_btn, "field 'shareUserOneBtn'", LinearLayout.class);
    oneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareUserTwoTv = Utils.findRequiredViewAsType(source, R.id.share_user_two_tv, "field 'shareUserTwoTv'", TextView.class);
    target.shareUserTwoImg = Utils.findRequiredViewAsType(source, R.id.share_user_two_img, "field 'shareUserTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_user_two_btn, "field 'shareUserTwoBtn' and method 'onViewClicked'");
    target.shareUserTwoBtn = Utils.castView(view, R.id.share_user_two_btn, "field 'shareUserTwoBtn'", LinearLayout.class);
    twoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareShopListFragment target = this.target;
    // Clears this.target first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneList = null;
    target.twoList = null;
    target.shareUserOneTv = null;
    target.shareUserOneImg = null;
    target.shareUserOneBtn = null;
    target.shareUserTwoTv = null;
    target.shareUserTwoImg = null;
    target.shareUserTwoBtn = null;

    oneBtnView.setOnClickListener(null);
    oneBtnView = null;
    twoBtnView.setOnClickListener(null);
    twoBtnView = null;
  }
}
