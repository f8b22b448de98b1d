/*
 * Subclasses Gson's TypeToken so getType() yields List<Make>, which lets Gson build a list of Make
 * from the getHomeGoods data array.
 */
package com.mitaza.runpaybus.ui.make.search;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Make;

import java.util.List;

class HomeGoodsTypeToken extends TypeToken<List<Make>> {

    final   MakeSearchActivity searchActivity;

    HomeGoodsTypeToken(MakeSearchActivity activity){
        this.searchActivity = activity;
    }

}
