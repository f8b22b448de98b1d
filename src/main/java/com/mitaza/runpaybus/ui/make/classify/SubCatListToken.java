/*
 * Gson type token for List<MakeCat>, used to deserialize the subcategory array returned for
 * catClass 1.
 */
package com.mitaza.runpaybus.ui.make.classify;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MakeCat;

import java.util.List;

class SubCatListToken extends TypeToken<List<MakeCat>> {
    final MakeAllClassifyActivity activity;

    SubCatListToken(MakeAllClassifyActivity activity) {
        this.activity = activity;
    }
}
