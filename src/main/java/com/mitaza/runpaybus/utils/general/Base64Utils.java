/*
 * Encodes bytes as one line of Base64, because NO_WRAP leaves out line breaks.
 */
package com.mitaza.runpaybus.utils.general;

import android.util.Base64;

public class Base64Utils {
    public static String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
