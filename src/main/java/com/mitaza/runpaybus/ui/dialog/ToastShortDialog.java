/*
 * Centered, non-cancelable message dialog with one confirm button that dismisses it, narrower than
 * the other toast dialogs because its width is computed from 576 instead of 806.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class ToastShortDialog extends BaseDialog {

    private TextView contentView;
    private TextView confirmView;


    public ToastShortDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public void setContent(String content) {
        // Unlike the other toast dialogs, the gravity never changes here, whatever the text
        // length.
        contentView.setText(content);
    }


    @Override
    protected void initData() {
        setCancelable(false);
        // Relies on confirmView having been looked up in initView first; otherwise this throws.
        confirmView.setOnClickListener(view -> {
            dialogDismiss();
        });
    }

    @Override
    protected void initView() {
        contentView = findViewById(R.id.id_toastShrotDialog_content);
        confirmView = findViewById(R.id.id_toastShrotDialog_confirm);
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Overrides the WRAP_CONTENT width from setLayout, because setAttributes is applied last.
        lp.width = (int) (b_2.j(576));
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_toast_shrot;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }
}
