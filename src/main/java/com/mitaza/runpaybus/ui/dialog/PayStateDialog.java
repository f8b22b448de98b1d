/*
 * Shows a centred payment result dialog that back presses cannot cancel. The state argument
 * chooses the picture, the text and what the main button does: 1 means success and any other value
 * means failure. The close view calls PayStateCallback.close, and the main view calls onConfirm on
 * success or onRetry on failure. Each click runs the callback first, when one is set, and then
 * dismisses. Non-empty strings can override the button labels and the failure message.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class PayStateDialog extends BaseDialog {

    public interface PayStateCallback {
        void onConfirm();

        void close();

        void onRetry();
    }

    private String errorMessage;
    private String yesText;
    private String closeText;

    private PayStateCallback callback;
    /**
     * The initial 1 is always overwritten, because the single constructor assigns the value passed
     * in.
     */
    private int state = 1;

    /**
     * Watch the argument order: closeText comes before yesText here, while the fields are declared
     * the other way round.
     */
    public PayStateDialog(String errorMessage, String closeText, String yesText, Context context, int theme, int state, PayStateCallback callback) {
        super(context, theme);
        this.state = state;
        this.callback = callback;
        this.errorMessage = errorMessage;
        this.yesText = yesText;
        this.closeText = closeText;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }


    @Override
    protected void initData() {
        setCancelable(false);
    }

    @Override
    protected void initView() {
        /**
         * 状态图
         */
        ImageView stateImage = findViewById(R.id.pay_sate_img);
        /**
         * 状态文本
         */
        TextView stateText = findViewById(R.id.pay_sate_tv);
        /**
         * 关闭按钮
         */
        TextView closeView = findViewById(R.id.pay_sate_close);
        /**
         * 确认按钮或重试按钮
         */
        TextView yesView = findViewById(R.id.pay_sate_yes);

        // A null or empty label leaves the text defined in the layout.
        if (!TextUtils.isEmpty(closeText))
            closeView.setText(closeText);
        if (!TextUtils.isEmpty(yesText))
            yesView.setText(yesText);

        // Only exactly 1 counts as success; for example 0, 2 or -1 all take the failure branch and
        // show the failure image.
        if (state == 1) {
            stateImage.setImageResource(R.mipmap.img_pay_succeed);
            stateText.setText("支付成功");
            yesView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onConfirm();
                }
                dialogDismiss();
            });
        } else {
            stateImage.setImageResource(R.mipmap.img_pay_defeated);
            // With no error message, the default text about a wrong payment password is shown;
            // otherwise the given message is displayed unchanged.
            if (TextUtils.isEmpty(errorMessage)) {
                stateText.setText("支付密码错误");
            } else {
                stateText.setText(errorMessage);
            }
            yesView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onRetry();
                }
                dialogDismiss();
            });
        }

        // The close view behaves the same in both states.
        closeView.setOnClickListener(v -> {
            if (callback != null) {
                callback.close();
            }
            dialogDismiss();
        });
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = b_2.j(806);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pay_state;
    }
}
