/*
 * Shows toasts through ToastUtils but skips empty text. showToast and showText behave the same.
 */
package com.mitaza.runpaybus.utils.general;

import com.hjq.toast.ToastUtils;

public class SafeToast {
    public static void showToast(CharSequence text) {

        // "".equals(null) is false, so null text still goes to ToastUtils.
        if (!"".equals(text)) {
            displayToast(text);

        }
    }

    public static void showText(CharSequence text) {
        if (!"".equals(text)) {
            displayToast(text);
        }
    }

    private static void displayToast(CharSequence text) {
        ToastUtils.show(text);
    }
}
