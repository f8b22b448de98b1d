// Stand-in for the vivo push SDK's target info (its shrunk name com.vivo.push.p.e_2): the package
// of the push service that serves this app (a) and whether it answers in the other role (d).
package com.vivo.push.p;

public class e_2 {
    public final String a;
    public final boolean d;

    public e_2(String packageName, boolean otherRole) {
        this.a = packageName;
        this.d = otherRole;
    }
}
