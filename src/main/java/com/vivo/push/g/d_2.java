/*
 * Handles an f$i bind result: reports command.c, command.d and the reg id through j.b().h, and
 * when command.c is empty but a reg id exists, also hands the reg id to j.b().f.
 */
package com.vivo.push.g;

import android.text.TextUtils;

import com.vivo.push.f$i;

public final class d_2 extends o {
    public d_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$i command = (f$i) message;
        String regId = command.g;
        com.vivo.push.j.b().h(command.c, command.d, regId);
        if (TextUtils.isEmpty(command.c) && !TextUtils.isEmpty(regId)) {
            com.vivo.push.j.b().f(regId);
        }

        // The callbacks run in the Runnable given to l.c; onReceiveRegId is skipped for an empty
        // reg id, while onBind always gets command.d and command.e.
        com.vivo.push.l.c(new Runnable() {

            @Override
            public final void run() {
                if (!TextUtils.isEmpty(regId)) {
                    d.onReceiveRegId(d_2.this.a, regId);
                }

                d.onBind(d_2.this.a, command.d, command.e);
            }
        });
    }
}
