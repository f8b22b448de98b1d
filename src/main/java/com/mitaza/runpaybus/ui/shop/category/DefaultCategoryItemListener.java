/*
 * Stateless singleton for the empty CategoryItemListener, passed to ShopCategoryAdapter; the
 * private constructor keeps INSTANCE the only instance.
 */
package com.mitaza.runpaybus.ui.shop.category;

import com.mitaza.runpaybus.ui.shop.adapter.ShopCategoryAdapter;

public final class DefaultCategoryItemListener implements ShopCategoryAdapter.CategoryItemListener {
    public static final DefaultCategoryItemListener INSTANCE = new DefaultCategoryItemListener();

    private DefaultCategoryItemListener() {

    }
}
