// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$l): the dispatch settings: environment e, area f.
package com.vivo.push;

public class f$l extends m {
    public int e;
    public int f;
}
