/*
 * Binds ShareGeneralizeActivity's views and click handlers from a root view. The constructor looks
 * up each required view by id and writes it into the activity's fields, then routes clicks on the
 * share button and the go-into text to onViewClicked. unbind reverses this once, clearing the
 * fields and detaching the two listeners.
 */
package com.mitaza.runpaybus.ui.share.generalize;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.EnhanceTabLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ShareGeneralizeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShareGeneralizeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rechargeBtn;

  private View goIntoBtn;

  public ShareGeneralizeActivity_ViewBinding(final ShareGeneralizeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here at bind time.
    target.dataTitle = Utils.findRequiredViewAsType(source, R.id.shop_register_data_title, "field 'dataTitle'", TitleView.class);
    target.alMoneyTv = Utils.findRequiredViewAsType(source, R.id.share_earnings_all_money_tv, "field 'alMoneyTv'", TextView.class);
    target.userMoneyTv = Utils.findRequiredViewAsType(source, R.id.share_earnings_user_money_tv, "field 'userMoneyTv'", TextView.class);
    target.shopMoneyTv = Utils.findRequiredViewAsType(source, R.id.share_earnings_shop_money_tv, "field 'shopMoneyTv'", TextView.class);
    target.listEtl = Utils.findRequiredViewAsType(source, R.id.generalize_list_etl, "field 'listEtl'", EnhanceTabLayout.class);
    target.lstVp = Utils.findRequiredViewAsType(source, R.id.generalize_list_vp, "field 'lstVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    rechargeBtn = view;
    // The debouncing listener ignores repeat clicks delivered before the previous one has been
    // handled, so a quick double tap opens one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_into_tv, "method 'onViewClicked'");
    goIntoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareGeneralizeActivity target = this.target;
    // A second unbind call fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTitle = null;
    target.alMoneyTv = null;
    target.userMoneyTv = null;
    target.shopMoneyTv = null;
    target.listEtl = null;
    target.lstVp = null;

    rechargeBtn.setOnClickListener(null);
    rechargeBtn = null;
    goIntoBtn.setOnClickListener(null);
    goIntoBtn = null;
  }
}
