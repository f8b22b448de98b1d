/*
 * Handles an f$d command: command.c picks e_2.b or e_2.c on this.a, and a false result ends
 * handling. Otherwise target info from before and after the call is compared, and on a changed
 * name the old target gets an f$y carrying its name and the new one an f$f, each through d.a_2.b.
 * Any exception is printed and swallowed.
 */
package com.vivo.push.g;

import com.vivo.push.f$d;
import com.vivo.push.f$f;
import com.vivo.push.f$y;
import com.vivo.push.q.x;

public final class b_2 extends com.vivo.push.k {
    public b_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        f$d command = (f$d) message;
        // Read before the toggle so the old target can still be notified after it is replaced.
        com.vivo.push.p.e_2 previousInfo = x.a(this.a);
        boolean enable = command.c;
        try {
            boolean changed;
            if (enable) {
                changed = e_2.b(this.a);
            } else {
                changed = e_2.c(this.a);
            }

            if (!changed) {
                return;
            }

            com.vivo.push.p.e_2 currentInfo = x.a(this.a);
            // nothing to notify when the target stayed the same
            if (previousInfo == null || currentInfo == null || currentInfo.a == null || !currentInfo.a.equals(previousInfo.a)) {
                // The condition also holds when either lookup is null or the new name is null, and
                // each side below is sent only if it has a name.
                String name;
                if (previousInfo != null) {
                    name = previousInfo.a;
                    if (name != null) {
                        f$y previousTargetCommand = new f$y(previousInfo.a);
                        com.vivo.push.d.a_2.b(this.a, previousInfo.a, previousTargetCommand);
                    }
                }

                if (currentInfo != null) {
                    name = currentInfo.a;
                    if (name != null) {
                        f$f currentTargetCommand = new f$f();
                        com.vivo.push.d.a_2.b(this.a, currentInfo.a, currentTargetCommand);
                    }
                }

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
