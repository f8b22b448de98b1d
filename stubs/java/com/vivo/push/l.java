// Stand-in for the vivo push SDK's thread helper (its shrunk name com.vivo.push.l): c posts work
// to the main thread.
package com.vivo.push;

import android.os.Handler;
import android.os.Looper;

public final class l {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private l() {
    }

    public static void c(Runnable runnable) {
        MAIN.post(runnable);
    }
}
