/*
 * Shows a two-step gift dialog. The first tap on the gift image swaps in the opened picture, and a
 * second tap dismisses the dialog and runs GiftCallback.action. The opened flag is the state
 * shared between taps. A separate close text dismisses the dialog without calling back.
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
import com.zhy.autolayout.f.b_2;

public class GiftDialog extends BaseDialog {
    public interface GiftCallback {
        void action();
    }

    /**
     * 开红包
     */
    ImageView giftImage;
    /**
     * 关闭按钮
     */
    TextView closeText;

    /**
     * This stays false until the first image tap and is never reset, so every later tap takes the
     * dismiss branch.
     */
    boolean opened;
    GiftCallback callback;

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initData() {
        // Cancelling with a back press skips the callback, just as the close text does.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        giftImage = findViewById(R.id.gift_img);
        closeText = findViewById(R.id.gift_close);

        // First tap opens the gift, second tap dismisses and triggers the callback
        giftImage.setOnClickListener(v -> {
            if (!opened) {
                opened = true;
                giftImage.setImageResource(R.mipmap.img_gift_open);
            } else {
                // callback is used without a null check here, so the constructor needs a non-null
                // GiftCallback for the second tap to work.
                dialogDismiss();
                callback.action();
            }
        });

        closeText.setOnClickListener(v -> dialogDismiss());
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
        return R.layout.dialog_gift;
    }

    public GiftDialog(Context context, GiftCallback callback) {
        super(context);
        this.callback = callback;
    }
}
