/*
 * Base dialog whose onCreate runs a fixed setup order. It sets the layout and gravity from the
 * subclass, then calls initWindow, initView and initData in that order, so the views exist before
 * the data step fills them.
 */
package com.mitaza.runpaybus.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.mitaza.runpaybus.R;

/**
 * 弹窗基类：内容取 getLayout()，窗口位置取 initGravity()，再依次 initWindow、initView、initData。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Without an explicit theme, R.style.dialog is used.
        super(context, R.style.dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set first, so the window and the views that later steps use already exist.
        setContentView(getLayout());
        getWindow().setGravity(initGravity());
        initWindow();
        initView();
        initData();
    }

    /**
     * 引用布局
     */
    public abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 窗口位置，如 Gravity.CENTER
     */
    protected abstract int initGravity();

    /**
     * 窗口大小：默认随内容，子类可改宽高
     */
    protected void initWindow() {
        Window window = getWindow();
        // Subclasses that override this method replace this default size.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Removing the decor view's padding lets the layout reach the window's edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * 显示弹窗
     */
    public void dialogShow() {
        show();
    }

    /**
     * 关闭弹窗
     */
    public void dialogDismiss() {
        dismiss();
    }
}
