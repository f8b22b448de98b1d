/*
 * Connects MyFragment to its inflated layout. The constructor finds five required views for the
 * fragment's fields. It also gives nine clickable views a debounced listener that passes the
 * tapped view to onViewClicked, where the view id chooses the action. Each clickable view is kept
 * in a private field so unbind can remove its listener. unbind clears the fragment's fields and
 * these listeners and may run only once; a second call throws.
 */
package com.mitaza.runpaybus.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.custom.RichTextView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind, and that null is what marks the bindings as cleared.
     */
    private MyFragment target;
    private View viewMyAssistRtv;
    private View viewMyMessageImg;
    private View viewMyEditDataLayout;
    private View viewMyGatheringLayout;
    private View viewMyInviteRtv;
    private View viewMyFeedBackRtv;
    private View viewMySetRtv;
    private View viewMySetviceRtv;
    private View viewMyWalletLayout;

    /**
     * source must be a root view that contains every id listed below; any missing one makes the
     * constructor throw.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a wrong view type throws at bind time with the
        // quoted field name in the message, instead of leaving a null field to fail later.
        target.myHeadImg = (ImageView) Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'myHeadImg'", ImageView.class);
        target.myNameTv = (TextView) Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
        target.mySignatureTv = (TextView) Utils.findRequiredViewAsType(source, R.id.my_signature_tv, "field 'mySignatureTv'", TextView.class);
        target.signatureLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.my_signature_layout, "field 'signatureLayout'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once as a plain View for
        // the listener and then cast to RichTextView for the field.
        View view = Utils.findRequiredView(source, R.id.my_invite_rtv, "field 'myInviteRtv' and method 'onViewClicked'");
        target.myInviteRtv = (RichTextView) Utils.castView(view, R.id.my_invite_rtv, "field 'myInviteRtv'", RichTextView.class);
        this.viewMyInviteRtv = view;
        // Passing the clicked view lets onViewClicked branch on its id; all nine listeners call
        // the same method this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with only a click handler get no fragment field, so this class keeps the reference
        // for unbind.
        view = Utils.findRequiredView(source, R.id.my_gathering_layout, "method 'onViewClicked'");
        this.viewMyGatheringLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wallet_layout, "method 'onViewClicked'");
        this.viewMyWalletLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_message_img, "method 'onViewClicked'");
        this.viewMyMessageImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_edit_data_layout, "method 'onViewClicked'");
        this.viewMyEditDataLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_setvice_rtv, "method 'onViewClicked'");
        this.viewMySetviceRtv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_feed_back_rtv, "method 'onViewClicked'");
        this.viewMyFeedBackRtv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_set_rtv, "method 'onViewClicked'");
        this.viewMySetRtv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_assist_rtv, "method 'onViewClicked'");
        this.viewMyAssistRtv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the other steps means a later call throws at the check above
        // rather than running the cleanup twice.
        this.target = null;
        target.myHeadImg = null;
        target.myNameTv = null;
        target.mySignatureTv = null;
        target.signatureLayout = null;
        target.myInviteRtv = null;
        // Detaching each listener drops the anonymous class that captures the fragment, so a view
        // kept alive elsewhere does not hold on to the fragment.
        this.viewMyInviteRtv.setOnClickListener(null);
        this.viewMyInviteRtv = null;
        this.viewMyGatheringLayout.setOnClickListener(null);
        this.viewMyGatheringLayout = null;
        this.viewMyWalletLayout.setOnClickListener(null);
        this.viewMyWalletLayout = null;
        this.viewMyMessageImg.setOnClickListener(null);
        this.viewMyMessageImg = null;
        this.viewMyEditDataLayout.setOnClickListener(null);
        this.viewMyEditDataLayout = null;
        this.viewMySetviceRtv.setOnClickListener(null);
        this.viewMySetviceRtv = null;
        this.viewMyFeedBackRtv.setOnClickListener(null);
        this.viewMyFeedBackRtv = null;
        this.viewMySetRtv.setOnClickListener(null);
        this.viewMySetRtv = null;
        this.viewMyAssistRtv.setOnClickListener(null);
        this.viewMyAssistRtv = null;
    }
}
