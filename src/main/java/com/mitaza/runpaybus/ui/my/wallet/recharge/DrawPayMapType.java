/*
 * Gson TypeToken that captures Map<String, String> for reading JSON into a string map, and keeps
 * its DrawActivity.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DrawPayMapType extends TypeToken<Map<String, String>> {
    final DrawActivity activity;

    DrawPayMapType(DrawActivity activity) {
        super();
        this.activity = activity;
    }
}
