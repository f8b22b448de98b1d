// Stand-in for the vivo push SDK's log switch (its shrunk name com.vivo.push.q.t): f turns the
// SDK's debug log on or off.
package com.vivo.push.q;

import android.util.Log;

public final class t {
    private static volatile boolean debug;

    private t() {
    }

    public static void f(boolean enabled) {
        debug = enabled;
        Log.i("VivoPush", "debug log " + (debug ? "on" : "off"));
    }
}
