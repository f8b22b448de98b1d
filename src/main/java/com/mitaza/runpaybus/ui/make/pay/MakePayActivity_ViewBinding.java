/*
 * Connects MakePayActivity's view fields and its confirm-pay click to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the activity's field, and attaches
 * a click listener to the confirm button that calls onViewClicked. unbind reverses all of this and
 * may run only once after construction.
 */
package com.mitaza.runpaybus.ui.make.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class MakePayActivity_ViewBinding implements Unbinder {
  private MakePayActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View confirmPayView;

  public MakePayActivity_ViewBinding(final MakePayActivity target, View source) {
    this.target = target;

    View view;
    target.makeBuyTitle = Utils.findRequiredViewAsType(source, R.id.make_buy_title, "field 'makeBuyTitle'", TitleView.class);
    target.makePayMoney = Utils.findRequiredViewAsType(source, R.id.make_pay_money, "field 'makePayMoney'", TextView.class);
    target.makePayHour = Utils.findRequiredViewAsType(source, R.id.make_pay_hour, "field 'makePayHour'", TextView.class);
    target.makePayMinute = Utils.findRequiredViewAsType(source, R.id.make_pay_minute, "field 'makePayMinute'", TextView.class);
    target.makePaySecond = Utils.findRequiredViewAsType(source, R.id.make_pay_second, "field 'makePaySecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.make_buy_configrm_pay, "method 'onViewClicked'");
    confirmPayView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakePayActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeBuyTitle = null;
    target.makePayMoney = null;
    target.makePayHour = null;
    target.makePayMinute = null;
    target.makePaySecond = null;

    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
