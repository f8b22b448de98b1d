/*
 * Subclasses Gson's TypeToken so that getType() yields List<Flow>, which lets MakeFlowActivity
 * parse a JSON array into Flow objects.
 */
package com.mitaza.runpaybus.ui.make.flow;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.Flow;

import java.util.List;

class FlowTypeToken extends TypeToken<List<Flow>> {

    final MakeFlowActivity activity;

    FlowTypeToken(MakeFlowActivity activity) {
        this.activity = activity;
    }
}
