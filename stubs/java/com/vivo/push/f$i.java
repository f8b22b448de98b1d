// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$i): the bind result: request id c, code d, e handed to onBind, registration id g.
package com.vivo.push;

public class f$i extends m {
    public String c;
    public int d;
    public String e;
    public String g;
}
