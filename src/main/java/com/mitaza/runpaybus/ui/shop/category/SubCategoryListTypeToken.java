/*
 * Gson type token for List<Category> that is used to parse the sub-category response; subclassing
 * keeps the generic argument available to getType.
 */
package com.mitaza.runpaybus.ui.shop.category;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Category;

import java.util.List;

class SubCategoryListTypeToken extends TypeToken<List<Category>> {
    final ShopCategoryListActivity activity;

    SubCategoryListTypeToken(ShopCategoryListActivity activity) {
        this.activity = activity;
    }
}
