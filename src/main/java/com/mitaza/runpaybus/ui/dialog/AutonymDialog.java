/*
 * Shows a centred dialog that back presses and outside taps cannot dismiss. Its one button closes
 * it and then runs the ActionCallback given to the constructor. initWindow reads its gravity from
 * initGravity, so changing CENTER there also moves the window.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class AutonymDialog extends BaseDialog {

    public interface ActionCallback {
        void action();
    }

    Button confirmButton;

    ActionCallback callback;

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    public AutonymDialog(Context context, int theme, ActionCallback callback) {
        super(context, theme);
        this.callback = callback;
    }

    @Override
    protected void initData() {
        // Back presses and outside taps are both blocked, so the button is the path that leads to
        // the callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        confirmButton = (Button) findViewById(R.id.btn_setting);

        confirmButton.setOnClickListener(view -> {
            // The dialog is dismissed before the callback runs, so anything the callback opens
            // appears after this dialog has started closing; callback is used without a null
            // check.
            dialogDismiss();
            callback.action();
        });

    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // This width replaces the WRAP_CONTENT width set above, while the height stays
        // wrap-content.
        params.width = b_2.j(773);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_autonym;
    }
}
