package com.mitaza.runpaybus.ui.my.collect;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.CollectShop;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<CollectShop> available at runtime so Gson can deserialize a
 * typed list despite erasure.
 */
class CollectShopListType extends TypeToken<List<CollectShop>> {
    CollectShopListType(ShopOrderListFragment shopOrderListFragment) {
    }
}
