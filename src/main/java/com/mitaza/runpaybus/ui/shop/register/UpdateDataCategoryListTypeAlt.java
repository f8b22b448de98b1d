/*
 * Another Gson type token for List<Category>, holding the ShopRegisterUpdateDataActivity that
 * created it.
 */
package com.mitaza.runpaybus.ui.shop.register;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Category;

import java.util.List;

class UpdateDataCategoryListTypeAlt extends TypeToken<List<Category>> {
    final ShopRegisterUpdateDataActivity activity;

    UpdateDataCategoryListTypeAlt(ShopRegisterUpdateDataActivity activity) {
        this.activity = activity;
    }

}
