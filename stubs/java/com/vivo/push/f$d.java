// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$d): turns push on (c true) or off.
package com.vivo.push;

public class f$d extends m {
    public boolean c;
}
