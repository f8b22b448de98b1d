/*
 * Reads and writes named SharedPreferences files through the application context. Each read hands
 * back its default when the key is absent, and each save commits with apply(), so the disk write
 * finishes after the call returns.
 */
package com.mitaza.runpaybus.network.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitaza.runpaybus.utils.general.AppContext;

/**
 * SharedPreferences 存取：登录信息存 "LOGIN"，缓存存 "CACHE"，版本标记存 "MOBILE"。
 * 未存过的值读出为 ""、0；布尔值只有新手引导标记一个，代码只写入 false（引导已看过），未存过时读出 true。
 */
public class PrefsUtils {

    /**
     * Opens the file in private mode on each call, so every helper works directly on the named
     * file.
     */
    private static SharedPreferences prefs(String file) {
        return AppContext.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString2(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public static int getInt2(String file, String key) {
        return prefs(file).getInt(key, 0);
    }

    public static boolean getBoolean2(String file, String key) {
        return prefs(file).getBoolean(key, true);
    }

    public static void saveLogin(String key, String value) {
        prefs("LOGIN").edit().putString(key, value).apply();
    }

    public static void saveMobile(String key, String value) {
        prefs("MOBILE").edit().putString(key, value).apply();
    }

    /** value 为 Boolean、Integer 时按原类型存，其余存其字符串 */
    public static void saveCache(String key, Object value) {
        // Every branch writes to this one editor, so a single apply() stores the value whichever
        // type it has. A null value takes the last branch and is stored as the text "null".
        SharedPreferences.Editor editor = prefs("CACHE").edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
