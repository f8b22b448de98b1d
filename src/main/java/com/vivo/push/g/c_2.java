/*
 * Reads the boolean f() of the i.a_2 instance for this.a and passes it to q.t.f.
 */
package com.vivo.push.g;

public final class c_2 extends com.vivo.push.k {
    public c_2(com.vivo.push.m message) {
        super(message);
    }

    @Override
    protected final void a(com.vivo.push.m message) {
        boolean state = com.vivo.push.i.a_2.c(this.a).f();
        com.vivo.push.q.t.f(state);
    }
}
