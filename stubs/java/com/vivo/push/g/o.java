// Stand-in for the vivo push SDK's callback task base (its shrunk name com.vivo.push.g.o): a
// command task whose handler reports to the app's PushMessageCallback in field d.
package com.vivo.push.g;

import com.vivo.push.sdk.PushMessageCallback;

public abstract class o extends com.vivo.push.k {
    protected final PushMessageCallback d;

    public o(com.vivo.push.m message) {
        super(message);
        this.d = com.vivo.push.j.b().c();
    }
}
