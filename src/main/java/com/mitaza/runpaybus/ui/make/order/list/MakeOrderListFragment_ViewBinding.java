/*
 * Looks up MakeOrderListFragment's three views by id from the inflated layout, checks each for
 * type, and assigns them to the fragment's fields; unbind nulls those fields again.
 */
package com.mitaza.runpaybus.ui.make.order.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;

public class MakeOrderListFragment_ViewBinding implements Unbinder {
    private MakeOrderListFragment target;

    /**
     * Each lookup is required, so a layout without one of these ids fails here rather than later.
     */
    public MakeOrderListFragment_ViewBinding(MakeOrderListFragment target, View source) {
        this.target = target;

        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        MakeOrderListFragment target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmpty = null;
        target.commentList = null;
        target.rlRefresh = null;
    }
}
