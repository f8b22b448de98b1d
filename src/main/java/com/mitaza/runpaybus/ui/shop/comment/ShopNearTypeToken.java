/*
 * Gson type token that captures the generic type List<ShopNear>, so JSON arrays can be parsed into
 * that list type.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.ShopNear;

import java.util.List;

class ShopNearTypeToken extends TypeToken<List<ShopNear>> {

    final CommentListActivity activity;

    ShopNearTypeToken(CommentListActivity activity) {
        this.activity = activity;
    }
}
