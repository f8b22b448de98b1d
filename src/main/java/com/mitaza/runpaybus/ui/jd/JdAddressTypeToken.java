/*
 * Captures List<JDAddress> in its superclass type argument so Gson can parse address arrays.
 */
package com.mitaza.runpaybus.ui.jd;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.JDAddress;

import java.util.List;

class JdAddressTypeToken extends TypeToken<List<JDAddress>> {
    JdAddressTypeToken(JdAddressListFragment jdAddressListFragment) {
    }
}
