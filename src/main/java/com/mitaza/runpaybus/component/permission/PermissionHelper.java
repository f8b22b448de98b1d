package com.mitaza.runpaybus.component.permission;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for the runtime permissions the app works with, through EasyPermissions. The activity gets
 * the answer in its onRequestPermissionsResult (BaseActivity hands it to EasyPermissions).
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 100;

    /** Storage, camera, phone state and location (wake lock and Wi-Fi state are granted at install). */
    static final String[] PERMISSIONS = {
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Runs onGranted at once when every permission is already granted; otherwise asks for them.
     */
    public static void allPermissions(Activity activity, Runnable onGranted) {
        if (EasyPermissions.hasPermissions(activity, PERMISSIONS)) {
            onGranted.run();
        } else {
            EasyPermissions.requestPermissions(activity, "为了正常使用，需要获取存储、相机、电话和定位权限", REQUEST_CODE, PERMISSIONS);
        }
    }
}
