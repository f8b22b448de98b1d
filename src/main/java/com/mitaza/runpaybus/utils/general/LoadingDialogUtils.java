/*
 * Keeps one loading dialog per caller-chosen key in a static map, so a show and its matching
 * dismiss find the same dialog. It also shows short toast-like dialogs, chosen by text length.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;
import android.text.TextUtils;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.dialog.LoadingDialog;
import com.mitaza.runpaybus.ui.dialog.ToastLongDialog;
import com.mitaza.runpaybus.ui.dialog.ToastShortDialog;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoadingDialogUtils {

    /**
     * Holds each dialog, and the context it was created with, until dismissLoading removes its
     * key.
     */
    private static Map<String, LoadingDialog> loadingDialogs = new HashMap<>();//存所有LoadingDialog用的集合

    /**
     * 关闭请求弹窗
     * @param key
     */
    public static void dismissLoading(String key) {
        LoadingDialog loadDialogNet = loadingDialogs.get(key);
        if (loadDialogNet != null) {
            loadDialogNet.dialogDismiss();
            //move from cache
            loadingDialogs.remove(key);
        }
    }

    /**
     * 显示请求弹窗
     * @param context
     * @param key
     */
    public static void showLoading(Context context, String key) {
        LoadingDialog loadFaceDialog = loadingDialogs.get(key);
        // An existing dialog is reused, so a second show with the same key creates nothing new and
        // ignores the context argument.
        if (loadFaceDialog == null) {
            loadFaceDialog = new LoadingDialog(context, R.style.dialog);
            loadingDialogs.put(key, loadFaceDialog);
        }
        loadFaceDialog.dialogShow();
    }

    /**
     * 显示小弹窗
     * @param context
     * @param text
     */
    public static void showToast(final Context context, final String text) {
        // Runs synchronously on the calling thread; null or empty text is filtered out and shows
        // nothing.
        Observable.just(text)
                .filter(t -> !TextUtils.isEmpty(text))
                .subscribe(t -> {

                    // Text over 12 characters uses the long dialog, e.g. 13 characters; 12 or
                    // fewer use the short one.
                    if (t.length() > 12) {
                        ToastLongDialog baseLoadFaceDialog = new ToastLongDialog(context, R.style.dialog);
                        baseLoadFaceDialog.dialogShow();
                        baseLoadFaceDialog.setContent(t);
                    } else {
                        ToastShortDialog baseLoadFaceDialog = new ToastShortDialog(context, R.style.dialog);
                        baseLoadFaceDialog.dialogShow();
                        baseLoadFaceDialog.setContent(t);
                    }
                });
    }
}
