package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;

public class OutAppDialog extends BaseDialog {

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }


    @Override
    protected void initData() {
        // Not cancelable, and initView wires no listeners, so nothing in this class dismisses it.
        setCancelable(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        // Height stays WRAP_CONTENT; only the width is replaced below.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = b_2.j(806);
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_out_app;
    }

    public OutAppDialog(Context context) {
        super(context);
    }
}
