/*
 * Shows a centred reward dialog whose title and amount come from constructor arguments. A single
 * tap on the gift image dismisses it and runs GiftNewCallback.action. Unlike GiftDialog, there is
 * no opened step and no separate close view. The stored values are copied into the views inside
 * initView.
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

public class GiftDialogNew extends BaseDialog {
    public interface GiftNewCallback {
        void action();
    }

    /**
     * 开红包
     */
    ImageView giftImage;
    /**
     * 金额
     */
    TextView moneyText;

    TextView titleText;

    GiftNewCallback callback;
    String taskName;
    String moneyValue;

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initData() {
        setCancelable(true);
    }

    @Override
    protected void initView() {
        giftImage = findViewById(R.id.gift_img);
        moneyText = findViewById(R.id.gift_money);
        titleText = findViewById(R.id.gift_title);
        // An empty or null task name leaves the layout's own title. Otherwise the fixed
        // congratulation prefix is followed directly by the name, so a task named Run is appended
        // with no separator.
        if (!TextUtils.isEmpty(taskName)) {
            titleText.setText("恭喜您，完成" + taskName);
        }
        // Concatenating with an empty string turns moneyValue into display text without any
        // formatting.
        moneyText.setText("" + moneyValue);
        giftImage = findViewById(R.id.gift_img);

        giftImage.setOnClickListener(v -> {
            // Dismissal comes first and the callback second; the callback must be non-null because
            // it is not checked.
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
        params.width = b_2.j(806);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_gift_new;
    }

    public GiftDialogNew(Context context, String taskName, String moneyValue, GiftNewCallback callback) {
        super(context);
        this.taskName = taskName;
        this.moneyValue = moneyValue;
        this.callback = callback;
    }
}
