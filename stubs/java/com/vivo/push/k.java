// Stand-in for the vivo push SDK's command task base (its shrunk name com.vivo.push.k): runs one
// command through its handler a(m) with the client's Context in field a.
package com.vivo.push;

import android.content.Context;

public abstract class k implements Runnable {
    protected Context a;
    private final m b;

    public k(m message) {
        this.b = message;
        this.a = j.b().a();
    }

    @Override
    public final void run() {
        if (b != null) {
            a(b);
        }
    }

    protected abstract void a(m message);
}
