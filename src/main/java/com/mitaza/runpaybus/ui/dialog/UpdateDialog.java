/*
 * Centered, non-cancelable progress dialog. Callers push byte counts into updateProgress, which
 * sets the bar and a percentage label; nothing in the dialog dismisses it.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class UpdateDialog extends BaseDialog {

    private ProgressBar progressBar;

    TextView progressText;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * Must be called after initView has found the views. The bar gets total and progress cast to
     * int, so counts above Integer.MAX_VALUE wrap, while the label uses long math. For example,
     * total 2000 and progress 500 give 500 * 100 / 2000 = 25, shown as "25%". A total of 0 throws
     * ArithmeticException.
     */
    public void updateProgress(long total, long progress) {
        progressBar.setMax((int) total);
        progressBar.setProgress((int) progress);
        progressText.setText((progress * 100 / total) + "%");
    }

    @Override
    protected void initData() {
        // With cancel off, back presses cannot hide the dialog during an update; the owner must
        // dismiss it.
        setCancelable(false);


    }

    @Override
    protected void initView() {
        progressBar = findViewById(R.id.progressBar_qq);
        progressText = findViewById(R.id.tv_text);

    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // This width replaces the WRAP_CONTENT width, so the dialog matches the 806-based width
        // used by the other centered dialogs.
        lp.width = (int) (b_2.j(806));
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.update_dialog_toast;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }
}
