/*
 * Requests Android runtime permissions from an Activity and reports the outcome through a callback
 * with one method per outcome. requestPermissions records the request code, asks only for
 * permissions not yet granted and keeps the callback until the result arrives; the host must
 * forward its onRequestPermissionsResult here, where the code is matched before onGranted or
 * onDenied runs. If nothing is missing, onGranted runs at once without a system dialog.
 */
package com.mitaza.runpaybus.ui.service.glide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的权限请求辅助类
 *
 */
public class PermissionHelper {


    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * -1 means no request has been made, so results are ignored until requestPermissions sets a
     * code.
     */
    private int requestCode = -1;
    private PermissionCallback pendingCallback;

    //找出尚未被授权的权限
    private static List<String> findDeniedPermissions(Context context, String... permission) {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permission) {
            // Only PERMISSION_DENIED counts as missing; names are kept in input order, duplicates
            // included.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, value) == PackageManager.PERMISSION_DENIED) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }

    //是否所有权限均被授权；结果为空表示请求被中断，视为未授权
    private static boolean allGranted(int[] grantResult) {
        if (grantResult.length == 0) {
            return false;
        }
        for (int result : grantResult) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 权限请求回调，请在activity或者fragment的onRequestPermissionsResult中调用
     * @param requestCode 请求码
     * @param permissions 请求的权限
     * @param grantResults 请求结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One code and one callback are held, so a newer requestPermissions call makes results for
        // an earlier code be ignored.
        if (this.requestCode != -1 && requestCode == this.requestCode && pendingCallback != null) {
            if (allGranted(grantResults)) {
                pendingCallback.onGranted();
            } else {
                pendingCallback.onDenied();
            }
        }
    }

    /**
     * 请求权限
     * @param context 必须是Activity
     * @param reqCode 请求码
     * @param permissions 需要请求的权限
     * @param callback 回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(Context context, int reqCode, String[] permissions, PermissionCallback callback) {
        if (!(context instanceof Activity)) {
            throw new RuntimeException("Context must be an Activity");
        }
        requestCode = reqCode;
        Activity activity = (Activity)context;
        //获取当前权限状态
        List<String> deniedPermissions = findDeniedPermissions(context, permissions);
        if (!deniedPermissions.isEmpty()){
            // Activity.requestPermissions exists from API level 23 (M), matching the TargetApi
            // annotation.
            activity.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]),requestCode);
            // The callback is stored only when a dialog is shown; a null callback here means the
            // result is later ignored.
            pendingCallback = callback;
        } else if (callback != null) {
            callback.onGranted();
        }
    }

}
