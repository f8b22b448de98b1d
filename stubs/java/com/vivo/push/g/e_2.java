// Stand-in for the vivo push SDK's push switch (its shrunk name com.vivo.push.g.e_2): b turns push
// on, c turns it off; each answers whether the state changed. The state is kept in the SDK's
// SharedPreferences; push starts off.
package com.vivo.push.g;

import android.content.Context;

public final class e_2 {
    private static final String PREFS = "com.vivo.push_preferences";
    private static final String KEY = "key_push_enabled";

    private e_2() {
    }

    public static boolean b(Context context) {
        return set(context, true);
    }

    public static boolean c(Context context) {
        return set(context, false);
    }

    /** Whether push is on. */
    public static boolean a(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    private static synchronized boolean set(Context context, boolean enabled) {
        if (a(context) == enabled) {
            return false;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, enabled).apply();
        return true;
    }
}
