/*
 * Collects the subscriptions and bus registrations made through it, so one clear() call releases
 * both.
 */
package com.mitaza.runpaybus.rx;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理订阅容器
 */
public class RxManager {
    public RxBus rxBus = RxBus.getDefault();
    /**
     * Holds one entry per event name; registering the same name again replaces the stored
     * observable.
     */
    private Map<String, rx.Observable<?>> observables = new HashMap<>();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * 添加订阅
     */
    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * 注册总线事件，clear 时从总线注销
     */
    public <T> rx.Observable<T> register(String eventName) {
        rx.Observable<T> observable = rxBus.register(eventName);
        observables.put(eventName, observable);
        return observable;
    }

    /**
     * 清除订阅
     */
    public void clear() {
        // CompositeSubscription.clear unsubscribes everything added so far but leaves the
        // container usable for later add calls.
        subscriptions.clear();
        for (Map.Entry<String, rx.Observable<?>> entry : observables.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }
}
