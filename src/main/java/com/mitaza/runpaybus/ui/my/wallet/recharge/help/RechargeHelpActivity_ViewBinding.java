/*
 * Connects RechargeHelpActivity's two view fields to views looked up by id in the given root.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls both
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class RechargeHelpActivity_ViewBinding implements Unbinder {
  private RechargeHelpActivity target;

  public RechargeHelpActivity_ViewBinding(RechargeHelpActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'title'", TitleView.class);
    target.rechargeHelpContext = Utils.findRequiredViewAsType(source, R.id.recharge_help_context, "field 'rechargeHelpContext'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rechargeHelpContext = null;
  }
}
