/*
 * Wires LoginActivity's annotated fields to views found in the source view and attaches click
 * listeners that call its handlers: send code, login, checkbox, WeChat, QQ and agreement. Each
 * clickable view is kept in its own field so unbind can detach its listener; unbind then clears
 * every field reference and may run only once. Required lookups throw if a view id is missing from
 * the layout, and the message names the field or method.
 */
package com.mitaza.runpaybus.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners.
   */
  private View sendVerificationView;

  private View loginBtnView;

  private View checkoutImgView;

  private View wechatImgView;

  private View qqImgView;

  private View agreementView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.iphoneEd = Utils.findRequiredViewAsType(source, R.id.login_iphone_ed, "field 'iphoneEd'", EditText.class);
    target.verificationEd = Utils.findRequiredViewAsType(source, R.id.login_verification_ed, "field 'verificationEd'", EditText.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast to the field's type, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.login_send_verification_tv, "field 'sendVerificationTv' and method 'sendVerificationBtn'");
    target.sendVerificationTv = Utils.castView(view, R.id.login_send_verification_tv, "field 'sendVerificationTv'", TextView.class);
    sendVerificationView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches sendVerificationBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerificationBtn();
      }
    });
    target.verificationLineTv = Utils.findRequiredViewAsType(source, R.id.login_verification_line_tv, "field 'verificationLineTv'", TextView.class);
    target.callVerificationTv = Utils.findRequiredViewAsType(source, R.id.login_call_verification_tv, "field 'callVerificationTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'titleTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.login_tip_tv, "field 'tipTv'", TextView.class);
    target.phoneColseImg = Utils.findRequiredViewAsType(source, R.id.login_phone_colse_img, "field 'phoneColseImg'", ImageView.class);
    target.verificationColseImg = Utils.findRequiredViewAsType(source, R.id.login_verification_colse_img, "field 'verificationColseImg'", ImageView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.login_phone_layout, "field 'phoneLayout'", AutoLinearLayout.class);
    target.verificationLayout = Utils.findRequiredViewAsType(source, R.id.login_verification_layout, "field 'verificationLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_login_btn, "field 'loginBtn' and method 'loginBtn'");
    target.loginBtn = Utils.castView(view, R.id.login_login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // Every login-button click goes to loginBtn, which itself chooses between sending a code and
    // submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtn();
      }
    });
    target.loginVv = Utils.findRequiredViewAsType(source, R.id.login_vv, "field 'loginVv'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.login_checkout_img, "field 'loginCheckoutImg' and method 'agreementImg'");
    target.loginCheckoutImg = Utils.castView(view, R.id.login_checkout_img, "field 'loginCheckoutImg'", SquareImageView.class);
    // checkoutImgView is the agreement checkbox, whose clicks call agreementImg to toggle
    // agreement.
    checkoutImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementImg();
      }
    });
    // The WeChat, QQ and agreement views have no field; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.login_wechat_img, "method 'wechatImg'");
    wechatImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_img, "method 'qqImg'");
    qqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Capturing target in a local before nulling this.target makes a second unbind throw while
    // still letting this one clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iphoneEd = null;
    target.verificationEd = null;
    target.sendVerificationTv = null;
    target.verificationLineTv = null;
    target.callVerificationTv = null;
    target.titleTv = null;
    target.tipTv = null;
    target.phoneColseImg = null;
    target.verificationColseImg = null;
    target.phoneLayout = null;
    target.verificationLayout = null;
    target.loginBtn = null;
    target.loginVv = null;
    target.loginCheckoutImg = null;

    // Each saved view's listener is removed before the view reference is dropped, so no listener
    // holding target stays attached to a view.
    sendVerificationView.setOnClickListener(null);
    sendVerificationView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    checkoutImgView.setOnClickListener(null);
    checkoutImgView = null;
    wechatImgView.setOnClickListener(null);
    wechatImgView = null;
    qqImgView.setOnClickListener(null);
    qqImgView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
