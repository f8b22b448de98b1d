// Stand-in for the vivo push SDK's settings store (its shrunk name com.vivo.push.q.b0): int
// settings kept in the SDK's SharedPreferences once the client has a Context, in memory before.
package com.vivo.push.q;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class b0 {
    static final String PREFS = "com.vivo.push_preferences";
    private static final b0 INSTANCE = new b0();
    private final Map<String, Integer> memory = new HashMap<>();

    private b0() {
    }

    public static b0 m() {
        return INSTANCE;
    }

    public synchronized void e(String key, int value) {
        Context context = com.vivo.push.j.b().a();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }
}
