/*
 * Centered message dialog with one confirm button that only dismisses it. It overrides neither
 * initWindow nor width, so window sizing comes from BaseDialog.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;

public class ToastLongDialog extends BaseDialog {

    private TextView contentView;
    private TextView confirmView;


    public ToastLongDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public void setContent(String content) {
        // Over 24 characters the text switches to CENTER_VERTICAL; shorter text keeps the gravity
        // from the layout.
        if (content.length() > 24) {
            contentView.setGravity(Gravity.CENTER_VERTICAL);
        }
        contentView.setText(content);
    }


    @Override
    protected void initData() {
        setCancelable(false);
        // Requires initView to have assigned confirmView before initData runs.
        confirmView.setOnClickListener(view -> {
            dialogDismiss();
        });
    }

    @Override
    protected void initView() {
        contentView = findViewById(R.id.id_toastLongDialog_content);
        confirmView = findViewById(R.id.id_toastLongDialog_confirm);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_toast_long;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }
}
