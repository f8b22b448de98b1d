// Stand-in for the JX (Jiaxin) customer-service IM SDK's log (a chat server, replaced in memory).
package com.jxccp.im.util.log;

import android.util.Log;

public final class JXLog {
    private JXLog() {
    }

    public static void d(String message) {
        Log.d("JXLog", String.valueOf(message));
    }
}
