/*
 * Stores an f$l command's e and f values via b0.m().e under "key_dispatch_environment" and
 * "key_dispatch_area"; nothing else is reported or posted.
 */
package com.vivo.push.g;

import com.vivo.push.f$l;
import com.vivo.push.q.b0;

public final class h_2 extends o {
    public h_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$l command = (f$l) message;
        int environment = command.e;
        int area = command.f;
        b0.m().e("key_dispatch_environment", environment);
        b0.m().e("key_dispatch_area", area);
    }
}
