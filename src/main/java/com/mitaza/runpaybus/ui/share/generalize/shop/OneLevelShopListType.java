/*
 * Gson type token carrying List<ShareUser>, used to read the first-level shop array.
 */
package com.mitaza.runpaybus.ui.share.generalize.shop;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.ShareUser;

import java.util.List;

class OneLevelShopListType extends TypeToken<List<ShareUser>> {

    OneLevelShopListType(ShareShopListFragment fragment) {
    }
}
