package com.mitaza.runpaybus.utils.general;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class TimerUtils {
    /**
     * The timer runs on the computation scheduler and the single value is delivered on the main
     * thread. A negative delay becomes 0.
     */
    public static Observable<Long> timerOnMainThread(long delay) {
        if (delay < 0) delay = 0;
        return Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Long> timerOnComputation(long delay) {
        if (delay < 0) delay = 0;
        return Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
                .take(1)
                .subscribeOn(Schedulers.computation());
    }
}
