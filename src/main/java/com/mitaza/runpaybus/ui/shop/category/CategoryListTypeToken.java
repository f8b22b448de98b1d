/*
 * Gson type token for List<Category>: because TypeToken is subclassed, getType yields the
 * parameterized list type that fromJson needs.
 */
package com.mitaza.runpaybus.ui.shop.category;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Category;

import java.util.List;

class CategoryListTypeToken extends TypeToken<List<Category>> {
    final ShopCategoryListActivity activity;

    CategoryListTypeToken(ShopCategoryListActivity activity) {
        this.activity = activity;
    }
}
