/*
 * Shows a password entry panel pinned to the bottom of the screen that back presses cannot close.
 * It raises the keyboard for the PassWordLayout as soon as the views are found. The window width
 * comes from b_2.j(1080) with wrap-content height, and gravity BOTTOM from initGravity anchors it
 * to the screen edge.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.utils.general.KeyboardUtils;
import com.mitaza.runpaybus.widget.custom.PassWordLayout;
import com.zhy.autolayout.f.b_2;

public class CancelOrderConditionDialog extends BaseDialog {

    /**
     * 关闭
     */
    ImageView closeButton;
    /**
     * 密码输入
     */
    PassWordLayout passwordLayout;
    /**
     * 忘记密码
     */
    TextView forgetPwdText;

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData() {
        // With cancelable set to false, Android's Dialog ignores both back presses and
        // outside-touch cancelling, even though setCanceledOnTouchOutside is not called here.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        closeButton = findViewById(R.id.close);
        passwordLayout = findViewById(R.id.passLayout);
        forgetPwdText = findViewById(R.id.forget_pwd);
        // The keyboard is requested right after lookup and aimed at the password layout, so typed
        // input goes to it.
        KeyboardUtils.showKeyboard(passwordLayout);
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = b_2.j(1080);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_cancel_order_condition;
    }

    public CancelOrderConditionDialog(Context context) {
        super(context);
    }
}
