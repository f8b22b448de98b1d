package com.mitaza.runpaybus.utils.general;

import rx.Observable;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class CountdownUtils {

    public static Observable<Integer> createCountdown(int countdownSeconds) {
        if (countdownSeconds < 0) countdownSeconds = 0;
        final int finalCountdownSeconds = countdownSeconds;

        // The interval starts with no delay and ticks once a second, and take(n + 1) stops it
        // after 0. For example, createCountdown(3) emits 3, 2, 1, 0 and then completes. A negative
        // input is clamped first, so it emits only 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> finalCountdownSeconds - aLong.intValue())
                .take(finalCountdownSeconds + 1);
    }
}
