/*
 * Handles an f$c command by looking up target info for this.a, then either reporting a code for
 * command.c through j.b().h or forwarding the message to the target's name. No info reports 1005;
 * a set d flag reports 1004 and forwards a fresh f$e instead.
 */
package com.vivo.push.g;

import com.vivo.push.f$c;
import com.vivo.push.f$e;
import com.vivo.push.q.w;
import com.vivo.push.q.x;

public final class a_2 extends com.vivo.push.k {
    public a_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$c command = (f$c) message;
        com.vivo.push.p.e_2 targetInfo = x.a(this.a);
        if (targetInfo == null) {
            com.vivo.push.j.b().h(command.c, 1005);
        } else {
            String targetName = targetInfo.a;
            if (!targetInfo.d) {
                // Only a result of 0 from w.a lets the command go on to be forwarded.
                int checkResult = w.a(command);
                if (checkResult != 0) {
                    com.vivo.push.j.b().h(command.c, checkResult);
                    return;
                }
            } else {
                com.vivo.push.j.b().h(command.c, 1004);
                message = new f$e();
            }

            com.vivo.push.d.a_2.b(this.a, targetName, message);
        }
    }
}
