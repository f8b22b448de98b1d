/*
 * Gson type token for List<ShopHistory>; loadSearchHistory uses it to parse the history array from
 * the server.
 */
package com.mitaza.runpaybus.ui.shop.search;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.ShopHistory;

import java.util.List;

 class ShopHistoryListType extends TypeToken<List<ShopHistory>> {
    final ShopSearchActivity activity;

    ShopHistoryListType(ShopSearchActivity activity) {
        this.activity = activity;
    }

}
