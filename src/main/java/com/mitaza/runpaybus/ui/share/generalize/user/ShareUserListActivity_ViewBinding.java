/*
 * Connects ShareUserListActivity to its inflated layout. The constructor fills title and list from
 * the source view and routes clicks on five views to onViewClicked, and unbind reverses all of it.
 * The clickable views are kept in fields only so that unbind can remove their listeners.
 * Construction must happen after the layout exists, and unbind may run only once.
 */
package com.mitaza.runpaybus.ui.share.generalize.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class ShareUserListActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind; a null value marks the bindings as already cleared.
     */
    private ShareUserListActivity target;

    private View backView;
    private View qqShareView;
    private View wechatShareView;
    private View momentsShareView;
    private View mdmShareView;

    public ShareUserListActivity_ViewBinding(final ShareUserListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted description names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.share_list, "field 'list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a
        // double tap shares or finishes only once. Each listener forwards the clicked view so that
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_layout, "method 'onViewClicked'");
        qqShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wc_layout, "method 'onViewClicked'");
        wechatShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_pyq_layout, "method 'onViewClicked'");
        momentsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_mdm_layout, "method 'onViewClicked'");
        mdmShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShareUserListActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.list = null;

        // Clearing the listeners drops the anonymous classes' reference to the activity, so views
        // that outlive it do not hold it.
        backView.setOnClickListener(null);
        backView = null;
        qqShareView.setOnClickListener(null);
        qqShareView = null;
        wechatShareView.setOnClickListener(null);
        wechatShareView = null;
        momentsShareView.setOnClickListener(null);
        momentsShareView = null;
        mdmShareView.setOnClickListener(null);
        mdmShareView = null;
    }
}
