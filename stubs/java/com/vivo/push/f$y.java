// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$y): tells the push service that served this app before that it no longer does.
package com.vivo.push;

public class f$y extends m {
    public final String c;

    public f$y(String packageName) {
        this.c = packageName;
    }
}
