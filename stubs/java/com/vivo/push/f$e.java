// Stand-in for a vivo push SDK command (its shrunk name com.vivo.push.f$e): the reply sent to a push service that answers in the other role.
package com.vivo.push;

public class f$e extends m {
}
