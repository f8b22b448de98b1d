package com.mitaza.runpaybus.rx;

import rx.android.c.a_2;

public class RxSchedulers {

    /**
     * Each call returns a new transformer that applies C(...) and then s(...), in that order.
     */
    public static <T> i.b_2.c_2<T, T> ioToMain() {
        return observable -> observable
                .C(i.o.a_2.c())
                .s(a_2.b());
    }

}
