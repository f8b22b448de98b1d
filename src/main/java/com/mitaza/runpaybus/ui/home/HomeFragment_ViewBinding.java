/*
 * Binds HomeFragment to its inflated layout. The constructor writes five TextViews into the
 * fragment's fields and attaches click listeners to six views that call the fragment's handlers.
 * It keeps each clickable view so that unbind can detach it. my_gathering_layout maps to onclicks,
 * my_wallet_layout to onclick, my_make_order_layout to onClick, my_message_img to onMessageClick,
 * and the two agreement texts to agreement and secritAgreement. unbind undoes all of this and may
 * run only once per instance.
 */
package com.mitaza.runpaybus.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

/**
 * 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    private HomeFragment target;

    private View gatheringLayout;

    private View walletLayout;

    private View makeOrderLayout;

    private View messageImg;

    private View userAgreementTv;

    private View privacyAgreementTv;


    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or has the wrong type, and the
        // quoted text names the field in that exception's message.
        target.appraisesNumTv = Utils.findRequiredViewAsType(source, R.id.appraises_num_tv, "field 'appraisesNumTv'", TextView.class);
        target.collectNumTv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'collectNumTv'", TextView.class);
        target.dayOrderMoneyTv = Utils.findRequiredViewAsType(source, R.id.day_order_money_tv, "field 'dayOrderMoneyTv'", TextView.class);
        target.businessNameTv = Utils.findRequiredViewAsType(source, R.id.business_name_tv, "field 'businessNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.my_gathering_layout, "method 'onclicks'");
        gatheringLayout = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclicks();
            }
        });
        // The view local is reused for each lookup, and the field copies are what unbind later
        // needs.
        view = Utils.findRequiredView(source, R.id.my_wallet_layout, "method 'onclick'");
        walletLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_make_order_layout, "method 'onClick'");
        makeOrderLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.my_message_img, "method 'onMessageClick'");
        messageImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessageClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'agreement'");
        userAgreementTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreement();
            }
        });

        view = Utils.findRequiredView(source, R.id.secrit_agreement_tv, "method 'secritAgreement'");
        privacyAgreementTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.secritAgreement();
            }
        });

    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call fails here, because target is set to null before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appraisesNumTv = null;
        target.collectNumTv = null;
        target.dayOrderMoneyTv = null;
        target.businessNameTv = null;
        target.timeTv = null;

        // Listeners are removed so that a late click cannot call into a fragment whose bound views
        // are now null.
        gatheringLayout.setOnClickListener(null);
        gatheringLayout = null;
        walletLayout.setOnClickListener(null);
        walletLayout = null;
        makeOrderLayout.setOnClickListener(null);
        makeOrderLayout = null;
        messageImg.setOnClickListener(null);
        messageImg = null;

        userAgreementTv.setOnClickListener(null);
        userAgreementTv = null;

        privacyAgreementTv.setOnClickListener(null);
        privacyAgreementTv = null;

    }
}
