/*
 * Collects up to six digits from two sources, hardware keys in onKeyDown and the soft keyboard
 * through the input connection, and both go through addPwd and removePwd. Each change redraws the
 * boxes with refresh and then calls the listener: onChange with the current digits, followed by
 * onFinished on the sixth digit or onNull when the last one is removed. Tapping the layout focuses
 * it and asks for the keyboard.
 */
package com.mitaza.runpaybus.widget.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a six-digit password or code, typed on the number keyboard. Each typed digit shows
 * as a dot; the listener hears every change, the clearing of the last digit, and the sixth digit.
 */
public class PassWordLayout extends LinearLayout {

    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }

    private static final int LENGTH = 6;

    private final StringBuilder pwd = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private pwdChangeListener listener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = getResources().getDisplayMetrics().density;
        // Box size and margin are in dp: at density 2 a box is 88 by 88 pixels with 8 pixels
        // around it.
        int size = (int) (44 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF333333);
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFFFFFFF);
            border.setStroke(Math.max(1, (int) density), 0xFFD8D8D8);
            border.setCornerRadius(2 * density);
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            addView(box, lp);
            boxes[i] = box;
        }
        // A tap is what brings up the keyboard; the focus it requests lets key events and the
        // input connection reach this view.
        setOnClickListener(v -> showKeyboard());
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.listener = listener;
    }

    /** Clears every digit. */
    public void removeAllPwd() {
        // Calls onNull but not onChange, and does so even when there was nothing to clear.
        pwd.setLength(0);
        refresh();
        if (listener != null) {
            listener.onNull();
        }
    }

    private void addPwd(char digit) {
        // A seventh digit is dropped silently, with no callback.
        if (pwd.length() >= LENGTH) {
            return;
        }
        pwd.append(digit);
        refresh();
        if (listener != null) {
            listener.onChange(pwd.toString());
            // onChange comes first, then onFinished with the same six digits.
            if (pwd.length() == LENGTH) {
                listener.onFinished(pwd.toString());
            }
        }
    }

    private void removePwd() {
        // Deleting from an empty field does nothing and calls no listener.
        if (pwd.length() == 0) {
            return;
        }
        pwd.setLength(pwd.length() - 1);
        refresh();
        if (listener != null) {
            listener.onChange(pwd.toString());
            if (pwd.length() == 0) {
                listener.onNull();
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // Shows a dot in each box up to the digit count, so three digits fill the first three
            // boxes.
            boxes[i].setText(i < pwd.length() ? "●" : "");
        }
    }

    private void showKeyboard() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7 and gives the
            // character '7'.
            addPwd((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            removePwd();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Lets the input method treat this layout as an editor, so it opens a connection through
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Non-digits are skipped, so committing "4a5" adds 4 and 5; digits past the sixth
                // are dropped by addPwd.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        addPwd(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes beforeLength digits but at least one, so a call with 0 still deletes the
                // last digit.
                for (int i = 0; i < Math.max(1, beforeLength); i++) {
                    removePwd();
                }
                return true;
            }
        };
    }
}
