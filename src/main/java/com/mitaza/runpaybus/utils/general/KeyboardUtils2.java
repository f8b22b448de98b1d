package com.mitaza.runpaybus.utils.general;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils2 {

    public static void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        // Showing the keyboard is posted to the view's message queue, so it runs after
        // requestFocus has taken effect. The setSelection below runs at once, before the posted
        // block.
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        });
        editText.setSelection(editText.getText().length()); //将光标移至文字末尾
    }
}
