/*
 * Gson TypeToken that captures Map<String, String> so JSON can be read into a string map, and
 * keeps the DeblockActivity it was created with.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DeblockPayMapType extends TypeToken<Map<String, String>> {
    final DeblockActivity activity;

    DeblockPayMapType(DeblockActivity activity) {
        super();
        this.activity = activity;
    }
}
