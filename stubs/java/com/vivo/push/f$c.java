// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$c): a request sent on to the push service; c is its request id.
package com.vivo.push;

public class f$c extends m {
    public String c;
}
