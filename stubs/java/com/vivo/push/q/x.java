// Stand-in for the vivo push SDK's target lookup (its shrunk name com.vivo.push.q.x): the push
// service installed on this device while push is on, or null (the case here: no vivo push
// service is installed).
package com.vivo.push.q;

import android.content.Context;
import android.content.pm.PackageManager;

import com.vivo.push.p.e_2;

public final class x {
    static final String SERVICE_PACKAGE = "com.vivo.pushservice";

    private x() {
    }

    public static e_2 a(Context context) {
        if (context == null || !com.vivo.push.g.e_2.a(context)) {
            return null;
        }
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return new e_2(SERVICE_PACKAGE, false);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
