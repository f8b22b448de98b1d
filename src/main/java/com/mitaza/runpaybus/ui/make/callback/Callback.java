/*
 * Single-method listener that hands a string result to its implementer through onResult.
 */
package com.mitaza.runpaybus.ui.make.callback;

public interface Callback {
    void onResult(String tagInfo);
}
