/*
 * Binds DeblockActivity's layout views to its fields by resource id and wires each clickable view
 * to the activity's onViewClicked. Each lookup goes through ButterKnife's required-view helpers,
 * which throw if the id is missing or the view has the wrong type. The descriptive strings are
 * used only in that error message. The clickable views are kept in private fields so unbind can
 * detach their listeners after clearing the activity's fields. Call unbind only once per binding,
 * because a second call throws.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.RechargeCheck;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DeblockActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled in unbind; null here marks the binding as already
	 * released.
	 */
	private DeblockActivity target;

	/**
	 * Kept only so unbind can remove the listener from each clickable view; recharge_btn and
	 * tv_recAgreement exist only here, with no field in the activity.
	 */
	private View agreementImgView;
	private View wecharPayLayoutView;
	private View alipayPayLayoutView;
	private View walletHelpView;
	private View rechargeBtnView;
	private View recAgreementView;

	/**
	 * Order matters only within each clickable view: the view is found, cast and stored in the
	 * activity field, then kept here, then given its listener.
	 */
	public DeblockActivity_ViewBinding(final DeblockActivity target, View source) {
		this.target = target;

		View view;
		target.title = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'title'", TitleView.class);
		target.rechargeWecharPayImg = Utils.findRequiredViewAsType(source, R.id.recharge_wechar_pay_img, "field 'rechargeWecharPayImg'", ImageView.class);
		target.rechargeAlipayPayImg = Utils.findRequiredViewAsType(source, R.id.recharge_alipay_pay_img, "field 'rechargeAlipayPayImg'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.recharge_wallet_help, "field 'rechargeWalletHelp' and method 'onViewClicked'");
		target.rechargeWalletHelp = Utils.castView(view, R.id.recharge_wallet_help, "field 'rechargeWalletHelp'", SquareImageView.class);
		walletHelpView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a pay control
		// should start only one request; every listener forwards the clicked view so onViewClicked
		// can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rechargeAllmoney = Utils.findRequiredViewAsType(source, R.id.recharge_allmoney, "field 'rechargeAllmoney'", TextView.class);
		target.rechargeCheckout1 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_1, "field 'rechargeCheckout1'", RechargeCheck.class);
		target.rechargeCheckout2 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_2, "field 'rechargeCheckout2'", RechargeCheck.class);
		target.rechargeCheckout3 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_3, "field 'rechargeCheckout3'", RechargeCheck.class);
		target.rechargeCheckout4 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_4, "field 'rechargeCheckout4'", RechargeCheck.class);
		target.rechargeCheckout5 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_5, "field 'rechargeCheckout5'", RechargeCheck.class);
		target.rechargeCheckout6 = Utils.findRequiredViewAsType(source, R.id.recharge_checkout_6, "field 'rechargeCheckout6'", RechargeCheck.class);
		target.rechargeWecharPayCheck = Utils.findRequiredViewAsType(source, R.id.recharge_wechar_pay_check, "field 'rechargeWecharPayCheck'", SquareImageView.class);
		view = Utils.findRequiredView(source, R.id.recharge_wechar_pay_layout, "field 'rechargeWecharPayLayout' and method 'onViewClicked'");
		target.rechargeWecharPayLayout = Utils.castView(view, R.id.recharge_wechar_pay_layout, "field 'rechargeWecharPayLayout'", AutoRelativeLayout.class);
		wecharPayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rechargeAlipayPayCheck = Utils.findRequiredViewAsType(source, R.id.recharge_alipay_pay_check, "field 'rechargeAlipayPayCheck'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.recharge_alipay_pay_layout, "field 'rechargeAlipayPayLayout' and method 'onViewClicked'");
		target.rechargeAlipayPayLayout = Utils.castView(view, R.id.recharge_alipay_pay_layout, "field 'rechargeAlipayPayLayout'", AutoRelativeLayout.class);
		alipayPayLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mekaAgreementLayout = Utils.findRequiredViewAsType(source, R.id.meka_agreement_layout, "field 'mekaAgreementLayout'", AutoLinearLayout.class);
		view = Utils.findRequiredView(source, R.id.meka_agreement_img, "field 'agreementImg' and method 'onViewClicked'");
		target.agreementImg = Utils.castView(view, R.id.meka_agreement_img, "field 'agreementImg'", SquareImageView.class);
		agreementImgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Looked up without a cast or field, since the activity only needs its clicks.
		view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
		rechargeBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_recAgreement, "method 'onViewClicked'");
		recAgreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		DeblockActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.rechargeWecharPayImg = null;
		target.rechargeAlipayPayImg = null;
		target.rechargeWalletHelp = null;
		target.rechargeAllmoney = null;
		target.rechargeCheckout1 = null;
		target.rechargeCheckout2 = null;
		target.rechargeCheckout3 = null;
		target.rechargeCheckout4 = null;
		target.rechargeCheckout5 = null;
		target.rechargeCheckout6 = null;
		target.rechargeWecharPayCheck = null;
		target.rechargeWecharPayLayout = null;
		target.rechargeAlipayPayCheck = null;
		target.rechargeAlipayPayLayout = null;
		target.mekaAgreementLayout = null;
		target.agreementImg = null;

		// Detaching listeners drops their references to the activity; each view field is then
		// nulled so this binding stops holding the views.
		walletHelpView.setOnClickListener(null);
		walletHelpView = null;
		wecharPayLayoutView.setOnClickListener(null);
		wecharPayLayoutView = null;
		alipayPayLayoutView.setOnClickListener(null);
		alipayPayLayoutView = null;
		agreementImgView.setOnClickListener(null);
		agreementImgView = null;
		rechargeBtnView.setOnClickListener(null);
		rechargeBtnView = null;
		recAgreementView.setOnClickListener(null);
		recAgreementView = null;
	}
}
