/*
 * Full-screen, non-cancelable dialog that shows the start-run layout and wires no views.
 * BaseDialog drives it through the initData, initView and initWindow hooks.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;

public class RunStartDialog extends BaseDialog {

    public RunStartDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        // With cancel disabled, back presses do not close it, so the code that shows it must also
        // dismiss it.
        setCancelable(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        // MATCH_PARENT on both axes makes the window cover the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(initGravity());
        // Zeroing the decor padding lets the layout reach the window edges instead of sitting
        // inside the theme's default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are read and written back unchanged, so this pair has no effect beyond
        // the calls above.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_start_run;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }
}
