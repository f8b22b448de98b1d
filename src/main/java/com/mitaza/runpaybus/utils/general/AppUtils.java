/*
 * Reads the version name of this app, or of any installed package, from the package manager. A
 * blank package name or a package that is not installed yields null instead of an exception.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 获取app版本名称
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        return getPackageVersionName(context, context.getPackageName());
    }

    /**
     * 获取app版本名称
     * @param context
     * @param packageName
     * @return
     */
    public static String getPackageVersionName(Context context, String packageName) {
        if (StringUtils.isBlank(packageName)) return null;
        try {
            // Flags 0 asks only for basic package info, which already carries versionName.
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return (packageinfo != null ? packageinfo.versionName : null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
