package com.mitaza.runpaybus.rx;

import i.i_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理订阅容器
 */
public class RxManager {
    /**
     * This is the shared singleton, so unregistering here affects every user of the bus.
     */
    public RxBus rxBus = RxBus.getDefault();
    private Map<String, i.b_2<?>> observables = new HashMap<>();
    private i.q.b_2 subscriptions = new i.q.b_2();

    /**
     * 添加订阅
     */
    public void addSubscription(i_2 subscription) {
        subscriptions.a(subscription);
    }

    /**
     * 清除订阅
     */
    public void clear() {
        // Subscriptions are cleared first, then each entry in observables is unregistered from the
        // bus under its key.
        subscriptions.c();
        for (Map.Entry<String, i.b_2<?>> entry : observables.entrySet()) {
            rxBus.unregister(entry.getKey(), entry.getValue());
        }
    }
}
