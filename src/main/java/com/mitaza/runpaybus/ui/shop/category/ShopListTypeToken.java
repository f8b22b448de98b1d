/*
 * Gson type token for List<Shop>: because TypeToken is subclassed, getType yields the
 * parameterized list type used to parse the nearby-shop data.
 */
package com.mitaza.runpaybus.ui.shop.category;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Shop;

import java.util.List;

class ShopListTypeToken extends TypeToken<List<Shop>> {
    final ShopCategoryListActivity activity;

    ShopListTypeToken(ShopCategoryListActivity activity) {
        this.activity = activity;
    }
}
