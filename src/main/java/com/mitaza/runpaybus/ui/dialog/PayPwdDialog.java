/*
 * Shows a payment password panel anchored to the bottom of the screen. PassWordLayout reports a
 * completed entry to PayPwdCallback.onPasswordFinished, the forget-password text calls
 * onForgetPassword, and the close icon only dismisses. An optional message from the second
 * constructor replaces the hint text, and 200 ms after initView the password view is focused and
 * given the soft keyboard.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.widget.custom.PassWordLayout;
import com.zhy.autolayout.f.b_2;

public class PayPwdDialog extends BaseDialog {

    public interface PayPwdCallback {
        void onPasswordFinished(String password);

        void onForgetPassword();
    }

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
    /**
     * 提示
     */
    TextView contentText;

    PayPwdCallback callback;
    String message;

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * This does nothing until initView has assigned passwordLayout. After that, it removes every
     * entered character, so the same dialog instance can ask for the password again.
     */
    public void clearPassword() {
        if (passwordLayout != null) {
            passwordLayout.removeAllPwd();
        }
    }

    @Override
    protected void initData() {
        // A back press can close the dialog without any callback, so callers cannot rely on being
        // told about a dismissal.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        closeButton = findViewById(R.id.close);
        passwordLayout = findViewById(R.id.passLayout);
        forgetPwdText = findViewById(R.id.forget_pwd);
        contentText = findViewById(R.id.tv_content);

        // The message is null with the three-argument constructor, so in that case the layout's
        // own hint stays.
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }

        forgetPwdText.setOnClickListener(v -> {
            callback.onForgetPassword();
        });

        // Only onFinished is acted on; per-character changes and the empty state are ignored. The
        // dialog stays open after a finished entry, so the callback decides whether to dismiss it
        // or clear the entry.
        passwordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String s) {

            }

            @Override
            public void onNull() {

            }

            @Override
            public void onFinished(String s) {
                callback.onPasswordFinished(s);
            }
        });

        closeButton.setOnClickListener(v -> dialogDismiss());

        // Focus the password field and show the keyboard once the dialog is shown
        TimerUtils.timerOnMainThread(200L).subscribe(aLong -> {
            // The focusable flags are set before requestFocus so the custom layout can take focus,
            // and the soft keyboard is then requested for that same view.
            passwordLayout.setFocusable(true);
            passwordLayout.setFocusableInTouchMode(true);
            passwordLayout.requestFocus();

            InputMethodManager manager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(passwordLayout, 1);
        });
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

    public PayPwdDialog(Context context, int theme, PayPwdCallback callback) {
        super(context, theme);
        this.callback = callback;
    }

    /**
     * This works like the other constructor but also stores the hint shown in initView; note that
     * the message comes before the context.
     */
    public PayPwdDialog(String message, Context context, int theme, PayPwdCallback callback) {
        super(context, theme);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_paypwd;
    }
}
