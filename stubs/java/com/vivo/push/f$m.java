// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$m): the tag list result: request id c, code d, tags e.
package com.vivo.push;

import java.util.List;

public class f$m extends m {
    public String c;
    public int d;
    public List<String> e;
}
