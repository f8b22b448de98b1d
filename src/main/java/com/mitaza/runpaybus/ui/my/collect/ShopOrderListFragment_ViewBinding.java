/*
 * Binds the fragment's list view and refresh layout by id, and sets both fields to null in unbind.
 * The fragment attaches the adapter and the refresh delegate itself.
 */
package com.mitaza.runpaybus.ui.my.collect;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mitaza.runpaybus.R;

public class ShopOrderListFragment_ViewBinding implements Unbinder {
    private ShopOrderListFragment target;

    public ShopOrderListFragment_ViewBinding(ShopOrderListFragment target, View source) {
        this.target = target;

        // These are the same ids the product list binds, because both fragments inflate
        // fragment_shop_comment_list.
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", ListView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopOrderListFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentList = null;
        target.rlRefresh = null;
    }
}
