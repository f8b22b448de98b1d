/*
 * Gson type token for List<Shop>; searchShops uses it to parse each page of nearby shops.
 */
package com.mitaza.runpaybus.ui.shop.search;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Shop;

import java.util.List;

 class ShopListType extends TypeToken<List<Shop>> {
    final ShopSearchActivity activity;

    ShopListType(ShopSearchActivity activity) {
        this.activity = activity;
    }

}
