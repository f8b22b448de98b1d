// Stand-in for the vivo push SDK's app config (its shrunk name com.vivo.push.i.a_2): c gives the
// config of an app; f answers whether the SDK logs in debug mode (the app is debuggable).
package com.vivo.push.i;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class a_2 {
    private final boolean debuggable;

    private a_2(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public static a_2 c(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return new a_2(info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public boolean f() {
        return debuggable;
    }
}
