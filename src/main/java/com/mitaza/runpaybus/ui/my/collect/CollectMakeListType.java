/*
 * Gson TypeToken subclass that captures List<CollectMake> so a typed list can be deserialized
 * despite erasure.
 */
package com.mitaza.runpaybus.ui.my.collect;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.CollectMake;

import java.util.List;

class CollectMakeListType extends TypeToken<List<CollectMake>> {
    CollectMakeListType(MakeOrderListFragment makeOrderListFragment) {
    }
}
