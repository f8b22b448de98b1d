package com.mitaza.runpaybus.ui.my.collect;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Shop;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<Shop> available at runtime so Gson can deserialize a
 * typed list despite erasure.
 */
class CollectShopListType extends TypeToken<List<Shop>> {
    CollectShopListType(ShopOrderListFragment shopOrderListFragment) {
    }
}
