/*
 * Posts a Runnable through l.c that passes this.a and the f$m command's d, e and c fields to
 * d.onListTags; nothing is reported through j.b().
 */
package com.vivo.push.g;

import com.vivo.push.f$m;

public final class i_2 extends o {
    public i_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$m command = (f$m) message;
        com.vivo.push.l.c(new Runnable() {
            @Override
            public final void run() {
                d.onListTags(i_2.this.a, command.d, command.e, command.c);
            }
        });
    }
}
