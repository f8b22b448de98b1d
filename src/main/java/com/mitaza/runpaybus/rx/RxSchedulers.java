package com.mitaza.runpaybus.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Each call returns a new transformer that applies subscribeOn(...) and then observeOn(...), in that order.
     */
    public static <T> Observable.Transformer<T, T> ioToMain() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
