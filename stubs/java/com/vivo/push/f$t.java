// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$t): the tag/alias removal result: request id c, code d, removed entries e, failed entries f.
package com.vivo.push;

import java.util.List;

public class f$t extends m {
    public String c;
    public int d;
    public List<String> e;
    public List<String> f;
}
