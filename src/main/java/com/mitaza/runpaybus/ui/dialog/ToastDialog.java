/*
 * Centered confirm dialog with a content text, a cancel button that dismisses it, and a confirm
 * button whose text and click action the caller sets. Every public setter touches views found in
 * initView, so it works only after the layout has been inflated. The dialog cannot be dismissed
 * with back.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.zhy.autolayout.f.b_2;

public class ToastDialog extends BaseDialog {

    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;


    public ToastDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * 隐去取消按键
     */
    public void hideCancel() {
        // Uses GONE rather than INVISIBLE, so the button also gives up its space in the layout.
        cancelView.setVisibility(View.GONE);
    }

    /**
     * 显示确认按键,以及设定按键上的文本
     *
     * @param content 显示文本
     */
    public void showConfirm(String content) {
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setText(content);
    }

    public void setContent(String content) {
        // Text longer than 24 characters switches to vertical centering; a 30-character message
        // gets CENTER_VERTICAL, while a 10-character one keeps the layout's own gravity. A null
        // content throws here.
        if (content.length() > 24) {
            contentView.setGravity(Gravity.CENTER_VERTICAL);
        }
        // The color is loaded from the application context, not the dialog's, so the app theme's
        // resources apply.
        contentView.setTextColor(AppContext.getAppContext().getResources().getColor(R.color.color_8d99a5));
        contentView.setText(content);
    }

    public void setConfirmListener(View.OnClickListener l) {
        // No dismiss is added here, so the listener itself must close the dialog if needed.
        confirmView.setOnClickListener(l);
    }

    @Override
    protected void initData() {
        setCancelable(false);
        // Depends on initView having assigned cancelView already, or this call throws.
        cancelView.setOnClickListener(view -> {
            dialogDismiss();
        });
    }

    @Override
    protected void initView() {
        contentView = findViewById(R.id.id_toastDialog_content);
        cancelView = findViewById(R.id.id_toastDialog_cancel);
        confirmView = findViewById(R.id.id_toastDialog_confirm);
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (b_2.j(806));
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_toast;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }
}
