/*
 * Forces the soft keyboard open for a view.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 显示软键盘
     */
    public static void showKeyboard(View view){
        // The view is made focusable, even in touch mode, and focused first, because the input
        // method shows the keyboard for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) AppContext.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
