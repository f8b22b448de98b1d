/*
 * Centered, non-cancelable prompt with close and submit buttons and an agreement link. Both
 * buttons report to an optional RegisterListener and then dismiss the dialog. The link opens the
 * web route with the agreement URL, and the dialog stays open.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class ShopRegisterDialog extends BaseDialog {

    /**
     * May be null; each callback is guarded, so the buttons still dismiss the dialog without it.
     */
    RegisterListener listener;

    public ShopRegisterDialog(Context context, int themeResId, RegisterListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void initData() {
        // Neither back nor an outside tap closes it, so the close and submit buttons are the only
        // ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        findViewById(R.id.dialog_shop_register_close).setOnClickListener(v -> {
            if (listener != null){
                listener.close();
            }
            dialogDismiss();
        });
        findViewById(R.id.dialog_shop_register_submit).setOnClickListener(v -> {
            if (listener != null){
                listener.onSubmit();
            }
            dialogDismiss();
        });
        findViewById(R.id.shop_agreement).setOnClickListener(v -> {
            // Opens the router path "/web/WebActivity" with the page passed as the "url" string
            // extra, and leaves the dialog open underneath.
            ARouter.getInstance().build("/web/WebActivity")
                    .withString("url","http://www.app.example/webApp/#/merchantAgreement")
                    .navigation();
        });
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // This width replaces the WRAP_CONTENT width set above, because setAttributes runs after
        // setLayout.
        lp.width = (int) (b_2.j(806));
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_shop_register;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    public interface RegisterListener{
        void onSubmit();
        void close();
    }
}
