// Stand-in for the vivo push SDK's request check (its shrunk name com.vivo.push.q.w): 0 when a
// request may go out, else the error code (1002 for a request without an id).
package com.vivo.push.q;

import com.vivo.push.f$c;
import com.vivo.push.m;

public final class w {
    private w() {
    }

    public static int a(m message) {
        if (message instanceof f$c && ((f$c) message).c == null) {
            return 1002;
        }
        return 0;
    }
}
