/*
 * ButterKnife binder for ShopCategoryListActivity. The constructor fills the two recycler fields
 * and routes clicks on the close button and the search layout to onViewClicked, which branches on
 * the view id. unbind clears the fields and detaches both listeners, and it can run only once.
 */
package com.mitaza.runpaybus.ui.shop.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class ShopCategoryListActivity_ViewBinding implements Unbinder {
    private ShopCategoryListActivity target;

    private View makeSearchView;
    private View searchCloseView;

    public ShopCategoryListActivity_ViewBinding(ShopCategoryListActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw when the id is absent or the view has the wrong type.
        target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
        target.shopCagetoryRv = Utils.findRequiredViewAsType(source, R.id.shop_cagetory_rv, "field 'shopCagetoryRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shop_search_close, "method 'onViewClicked'");
        searchCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onViewClicked can tell the two
                // sources apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_search_layout, "method 'onViewClicked'");
        makeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ShopCategoryListActivity target = this.target;
        // Unbinding a second time throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopList = null;
        target.shopCagetoryRv = null;

        // The stored views are kept only so their listeners can be removed here.
        this.searchCloseView.setOnClickListener(null);
        this.searchCloseView = null;
        this.makeSearchView.setOnClickListener(null);
        this.makeSearchView = null;
    }
}
