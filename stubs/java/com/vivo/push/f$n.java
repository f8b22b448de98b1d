// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$n): a log line: text e, level f, enforce flag g.
package com.vivo.push;

public class f$n extends m {
    public String e;
    public int f;
    public boolean g;
}
