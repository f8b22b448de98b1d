/*
 * Binds ProductCategoryAddActivity's title and category input from the source view, and fails if
 * either id is missing or of another type. unbind clears both fields and throws if it is called a
 * second time. No click listeners are attached here; submission comes through the title listener
 * set in initData.
 */
package com.mitaza.runpaybus.ui.shop.product;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.widget.group.TitleView;

public class ProductCategoryAddActivity_ViewBinding implements Unbinder {
    private ProductCategoryAddActivity target;

    public ProductCategoryAddActivity_ViewBinding(ProductCategoryAddActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.shop_category_title, "field 'title'", TitleView.class);
        target.categoryEt = Utils.findRequiredViewAsType(source, R.id.category_et, "field 'categoryEt'", EditText.class);
    }

    @Override
    public void unbind() {
        ProductCategoryAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.categoryEt = null;
    }
}
