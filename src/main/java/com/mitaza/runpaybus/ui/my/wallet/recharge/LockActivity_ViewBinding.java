/*
 * ButterKnife binding that fills LockActivity's view fields from the inflated root and routes taps
 * on six views to onViewClicked; unbind undoes both. Each lookup goes through the required-view
 * helpers, which throw an error naming the quoted field or method if an id is missing or has the
 * wrong type. The clickable views are kept in their own fields so that unbind can still detach
 * their listeners after the activity's fields are nulled.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.RechargeCheck;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class LockActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private LockActivity target;

  /**
   * Each view here holds a listener that refers to target, so unbind must detach it.
   */
  private View viewAgreementImg;
  private View viewRechargeBtn;
  private View viewWalletHelp;
  private View viewWecharPayLayout;
  private View viewAlipayPayLayout;
  private View viewRecAgreement;

  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a click listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'title'", TitleView.class);
    target.rechargeWecharPayImg = Utils.findRequiredViewAsType(source, R.id.recharge_wechar_pay_img, "field 'rechargeWecharPayImg'", ImageView.class);
    target.rechargeAlipayPayImg = Utils.findRequiredViewAsType(source, R.id.recharge_alipay_pay_img, "field 'rechargeAlipayPayImg'", ImageView.class);
    target.rechargeCheckout1 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_1, "field 'rechargeCheckout1'", RechargeCheck.class);
    target.rechargeCheckout2 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_2, "field 'rechargeCheckout2'", RechargeCheck.class);
    target.rechargeCheckout3 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_3, "field 'rechargeCheckout3'", RechargeCheck.class);
    target.rechargeCheckout4 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_4, "field 'rechargeCheckout4'", RechargeCheck.class);
    target.rechargeCheckout5 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_5, "field 'rechargeCheckout5'", RechargeCheck.class);
    target.rechargeCheckout6 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_6, "field 'rechargeCheckout6'", RechargeCheck.class);
    target.rechargeWecharPayCheck = Utils.findRequiredViewAsType(source, R.id.recharge_wechar_pay_check, "field 'rechargeWecharPayCheck'", SquareImageView.class);
    target.rechargeAlipayPayCheck = Utils.findRequiredViewAsType(source, R.id.recharge_alipay_pay_check, "field 'rechargeAlipayPayCheck'", ImageView.class);
    // agreementImg is both a field and a click source, so one lookup is cast for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.meka_agreement_img, "field 'agreementImg' and method 'onViewClicked'");
    target.agreementImg = Utils.castView(view, R.id.meka_agreement_img, "field 'agreementImg'", ImageView.class);
    viewAgreementImg = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The recharge button, like agreementImg, is bound as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    viewRechargeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rechargeMoneyEt = Utils.findRequiredViewAsType(source, R.id.recharge_money_et, "field 'rechargeMoneyEt'", EditText.class);
    // These four views have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.recharge_wallet_help, "method 'onViewClicked'");
    viewWalletHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_wechar_pay_layout, "method 'onViewClicked'");
    viewWecharPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_alipay_pay_layout, "method 'onViewClicked'");
    viewAlipayPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recAgreement, "method 'onViewClicked'");
    viewRecAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws rather than passing silently.
    LockActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the views are released, which marks the bindings as gone.
    this.target = null;

    // Nulling the fields stops the activity from holding views that are no longer in use.
    target.title = null;
    target.rechargeWecharPayImg = null;
    target.rechargeAlipayPayImg = null;
    target.rechargeCheckout1 = null;
    target.rechargeCheckout2 = null;
    target.rechargeCheckout3 = null;
    target.rechargeCheckout4 = null;
    target.rechargeCheckout5 = null;
    target.rechargeCheckout6 = null;
    target.rechargeWecharPayCheck = null;
    target.rechargeAlipayPayCheck = null;
    target.agreementImg = null;
    target.rechargeBtn = null;
    target.rechargeMoneyEt = null;

    // Detaching each listener removes the view's reference back to the activity through the
    // captured target.
    viewAgreementImg.setOnClickListener(null);
    viewAgreementImg = null;
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewWalletHelp.setOnClickListener(null);
    viewWalletHelp = null;
    viewWecharPayLayout.setOnClickListener(null);
    viewWecharPayLayout = null;
    viewAlipayPayLayout.setOnClickListener(null);
    viewAlipayPayLayout = null;
    viewRecAgreement.setOnClickListener(null);
    viewRecAgreement = null;
  }
}
