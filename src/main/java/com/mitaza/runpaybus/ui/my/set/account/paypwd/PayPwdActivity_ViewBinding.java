/*
 * Binds PayPwdActivity's four views from the given layout root and clears them on unbind. Each
 * lookup throws if the id is missing or has another type, and the message names the field.
 */
package com.mitaza.runpaybus.ui.my.set.account.paypwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.PassWordLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

public class PayPwdActivity_ViewBinding implements Unbinder {
  private PayPwdActivity target;

  public PayPwdActivity_ViewBinding(PayPwdActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.my_set_accunot_paypwd_title, "field 'title'", TitleView.class);
    target.paypwdContextTitle = Utils.findRequiredViewAsType(source, R.id.paypwd_context_title, "field 'paypwdContextTitle'", TextView.class);
    target.paypwdContext = Utils.findRequiredViewAsType(source, R.id.paypwd_context, "field 'paypwdContext'", TextView.class);
    target.paypwdPwl = Utils.findRequiredViewAsType(source, R.id.paypwd_pwl, "field 'paypwdPwl'", PassWordLayout.class);
  }

  @Override
  public void unbind() {
    PayPwdActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding keeps no reference to the activity.
    this.target = null;

    target.title = null;
    target.paypwdContextTitle = null;
    target.paypwdContext = null;
    target.paypwdPwl = null;
  }
}
