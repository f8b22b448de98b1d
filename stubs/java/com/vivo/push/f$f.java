// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$f): tells the newly chosen push service that it now serves this app.
package com.vivo.push;

public class f$f extends m {
}
