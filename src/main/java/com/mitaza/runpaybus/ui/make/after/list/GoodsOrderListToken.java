/*
 * Gson type token for reading a JSON array as a MakeOrder list.
 */
package com.mitaza.runpaybus.ui.make.after.list;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MakeOrder;

import java.util.List;

class GoodsOrderListToken extends TypeToken<List<MakeOrder>> {
}
