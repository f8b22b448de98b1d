/*
 * Posts a Runnable through l.c that passes this.a and the f$n command's e, f and g fields to
 * d.onLog, doing nothing else.
 */
package com.vivo.push.g;

import com.vivo.push.f$n;

public final class j extends o {
    public j(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$n command = (f$n) message;
        com.vivo.push.l.c(new Runnable() {
            @Override
            public final void run() {
                d.onLog(j.this.a, command.e, command.f, command.g);
            }
        });
    }
}
