/*
 * Binds PayPwdVerificationActivity's views and wires the resend button to onViewClicked, then
 * undoes both on unbind. The button view is kept in its own field so that unbind can still remove
 * its click listener after the target's fields are nulled.
 */
package com.mitaza.runpaybus.ui.my.set.account.paypwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.PassWordLayout;
import com.mitaza.runpaybus.widget.group.TitleView;

public class PayPwdVerificationActivity_ViewBinding implements Unbinder {
  private PayPwdVerificationActivity target;

  private View verificationBtnView;

  public PayPwdVerificationActivity_ViewBinding(final PayPwdVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.paypwd_verification_title, "field 'title'", TitleView.class);
    target.verificationContext = Utils.findRequiredViewAsType(source, R.id.verification_context, "field 'verificationContext'", TextView.class);
    target.verificationPwl = Utils.findRequiredViewAsType(source, R.id.verification_pwl, "field 'verificationPwl'", PassWordLayout.class);
    // One lookup serves both the field and the click binding, so the error message for a missing
    // id names both uses.
    view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", TextView.class);
    verificationBtnView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // trigger two resend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayPwdVerificationActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.verificationContext = null;
    target.verificationPwl = null;
    target.verificationBtn = null;

    // Removing the listener stops later clicks from reaching the activity through the listener's
    // captured target.
    verificationBtnView.setOnClickListener(null);
    verificationBtnView = null;
  }
}
