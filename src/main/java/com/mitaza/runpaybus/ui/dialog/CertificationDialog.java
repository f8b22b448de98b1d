/*
 * Shows a centred, cancellable prompt with a close view and a submit view. Each view reports to
 * the optional CertificationCallback and then dismisses the dialog. The callback is checked for
 * null on every click, so a null callback gives a dialog that simply closes.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class CertificationDialog extends BaseDialog {
    public interface CertificationCallback {
        void submit();

        void close();
    }

    CertificationCallback callback;

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initData() {
        // A back press can cancel the dialog, and that path calls neither close nor submit, so
        // callers cannot rely on one of them always firing.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        findViewById(R.id.dialog_certifiication_close).setOnClickListener(v -> {
            // Here the callback runs before dismissal, which is the reverse of AutonymDialog's
            // order.
            if (callback != null) {
                callback.close();
            }
            dialogDismiss();
        });
        findViewById(R.id.dialog_certifiication_submit).setOnClickListener(v -> {
            if (callback != null) {
                callback.submit();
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
        return R.layout.dialog_certifiication;
    }

    public CertificationDialog(Context context, CertificationCallback callback) {
        super(context);
        this.callback = callback;
    }
}
