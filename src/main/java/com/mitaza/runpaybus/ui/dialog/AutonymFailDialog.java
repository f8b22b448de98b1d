/*
 * Shows a centred notice that back presses and outside taps cannot dismiss. Its text can be
 * replaced through setContent, and its single button only dismisses it. The layout comes from
 * dialog_autonym_fail, and initWindow sets the width from b_2.j(773), the same call AutonymDialog
 * makes.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class AutonymFailDialog extends BaseDialog {

    public interface FailCallback {

    }

    Button confirmButton;

    TextView contentText;

    public AutonymFailDialog(Context context, int theme, FailCallback callback) {
        super(context, theme);
    }


    /**
     * A null or empty message is ignored, so the layout keeps its own text. contentText is
     * assigned in initView, so this must run after the views have been looked up.
     */
    public void setContent(String message) {
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }
    }

    @Override
    protected void initData() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        confirmButton = (Button) findViewById(R.id.btn_setting);
        contentText = findViewById(R.id.tv_content);

        // Closing is the button's whole effect; nothing is reported to the caller.
        confirmButton.setOnClickListener(view -> dialogDismiss());

    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = b_2.j(773);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_autonym_fail;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }
}
