/*
 * Builds a ToastDialog with the dialog style and shows it before setting its content and confirm
 * label. It returns the dialog so the caller keeps a handle to it.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.dialog.ToastDialog;

public class ToastDialogUtils {
    public static ToastDialog showToastDialog(Context context,String content,String confirm ) {
        ToastDialog dialog = new ToastDialog(context, R.style.dialog);
        dialog.dialogShow();
        dialog.setContent(content);
        dialog.showConfirm(confirm);
        return dialog;
    }
}
