/*
 * Declares a single callback that delivers one string result.
 */
package com.mitaza.runpaybus.ui.service.callback;

public interface ResultCallback {
    public void onResult(final String result);
}
