/*
 * ButterKnife-style binder for MakeFragment. The constructor looks up the list, the refresh layout
 * and the search area under the given root and assigns them to the fragment's fields, and it
 * routes search clicks to onViewClicked. findRequiredView lookups throw if an id is absent or, for
 * the typed ones, the wrong view class. unbind releases everything exactly once.
 */
package com.mitaza.runpaybus.ui.make;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;

public class MakeFragment_ViewBinding implements Unbinder {
    private MakeFragment target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View         search;

    public MakeFragment_ViewBinding(final MakeFragment target, View source) {
        this.target = target;
        target.makeList = Utils.findRequiredViewAsType(source, R.id.make_list, "field 'makeList'", ListView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        search = Utils.findRequiredView(source, R.id.make_search_layout, "method 'onViewClicked'");
        // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MakeFragment target = this.target;
        // Binding is single-use. After clearing the fields and listener, a second unbind call
        // throws IllegalStateException.
        if (target != null) {
            this.target = null;
            target.makeList = null;
            target.rlRefresh = null;
            search.setOnClickListener(null);
            search = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
