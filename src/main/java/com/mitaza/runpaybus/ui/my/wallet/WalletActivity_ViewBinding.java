/*
 * ButterKnife binding for WalletActivity. It fills the title, the balance field and both
 * RichTextView fields from the source view, and sends clicks on the recharge and withdraw views to
 * onViewClicked. unbind clears those four fields and removes the two click listeners.
 */
package com.mitaza.runpaybus.ui.my.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.RichTextView;
import com.mitaza.runpaybus.widget.group.TitleView;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    private View withdrawDepositView;

    private View rechargeView;

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.my_set_title, "field 'title'", TitleView.class);
        target.walletAllMoney = Utils.findRequiredViewAsType(source, R.id.wallet_all_money, "field 'walletAllMoney'", TextView.class);
        // One lookup serves both the field and the click, so the same view is cast for the field
        // and kept for unbind.
        view = Utils.findRequiredView(source, R.id.wallet_withdraw_deposit_rtv, "field 'walletWithdrawDepositRtv' and method 'onViewClicked'");
        // Throws if the view at this id is not a RichTextView.
        target.walletWithdrawDepositRtv = Utils.castView(view, R.id.wallet_withdraw_deposit_rtv, "field 'walletWithdrawDepositRtv'", RichTextView.class);
        withdrawDepositView = view;
        // Debounced, so a quick double tap opens the web page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_recharge_rtv, "field 'walletRechargeRtv' and method 'onViewClicked'");
        target.walletRechargeRtv = Utils.castView(view, R.id.wallet_recharge_rtv, "field 'walletRechargeRtv'", RichTextView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // Guards against a second unbind; the fields below are cleared through the local copy of
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.title = null;
        target.walletAllMoney = null;
        target.walletWithdrawDepositRtv = null;
        target.walletRechargeRtv = null;

        // Removing the listeners drops their reference to the activity.
        withdrawDepositView.setOnClickListener(null);
        withdrawDepositView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
