/*
 * ButterKnife binder for ShopFragment. The constructor fills the two recycler fields from the root
 * view and wires the two add buttons to their click methods, and unbind undoes each of these
 * steps. The clicked views are kept in fields so that unbind can detach their listeners.
 */
package com.mitaza.runpaybus.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;
    private View addProductView;
    private View addCategoryView;

    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type, so a layout
        // mismatch fails at bind time rather than later.
        target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'leftRecycler'", RecyclerView.class);
        target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onProductOnclick'");
        addProductView = view;
        // DebouncingOnClickListener ignores repeat clicks that come before it is re-enabled on the
        // main thread, so a quick double tap starts one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProductOnclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_category, "method 'onCategoryOnclick'");
        addCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCategoryOnclick();
            }
        });

    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // A second unbind throws here, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftRecycler = null;
        target.rightRecycler = null;

        // Detaching the listeners drops the anonymous classes' hold on the fragment.
        this.addProductView.setOnClickListener(null);
        this.addProductView = null;
        this.addCategoryView.setOnClickListener(null);
        this.addCategoryView = null;
    }
}
