/*
 * Shows a small centred loading dialog that back presses cannot cancel and that has no views to
 * wire. Width and height are both set from b_2.j(250), so the window is a fixed square whatever
 * the layout contains.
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

public class LoadingDialog extends BaseDialog {


    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initData() {
        // A back press cannot close it, so the code that shows it must call dismiss when the work
        // ends.
        setCancelable(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = b_2.j(250);
        params.height = b_2.j(250);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_loading;
    }
}
