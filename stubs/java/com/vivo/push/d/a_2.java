// Stand-in for the vivo push SDK's sender (its shrunk name com.vivo.push.d.a_2): b sends a command
// to the push service package as a broadcast naming the command.
package com.vivo.push.d;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.m;

public final class a_2 {
    static final String ACTION = "com.vivo.pushservice.action.METHOD";

    private a_2() {
    }

    public static void b(Context context, String packageName, m command) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(packageName);
        intent.putExtra("command", command.getClass().getSimpleName());
        intent.putExtra("client_pkg", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
