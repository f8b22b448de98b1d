package com.mitaza.runpaybus.rx;

import i.p.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide event bus keyed by an arbitrary type object; each key holds the list of objects
 * registered for it.
 */
public class RxBus {

    private static RxBus instance;

    private ConcurrentHashMap<Object, List<i.p.b_2>> subscribers;

    private RxBus() {
        subscribers = new ConcurrentHashMap<>();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static RxBus getDefault() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private static boolean isNullOrEmpty(Collection<i.p.b_2> collection) {
        return collection == null || collection.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void post(Object type, Object event) {
        List<i.p.b_2> subjects = subscribers.get(type);
        // Posting to a key with no registrations does nothing.
        if (!isNullOrEmpty(subjects)) {
            for (i.p.b_2 subj : subjects) {

                subj.d(event);
            }
        }
    }

    /**
     * Each call adds a new a_2.L() object to the key's list and creates that list on first use.
     */
    public <T> i.b_2<T> register(Object type) {
        List<i.p.b_2> subjectList = subscribers.get(type);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subscribers.put(type, subjectList);
        }
        a_2<T> subj = a_2.L();
        subjectList.add(subj);
        return subj;
    }

    public void unregister(Object tag, i.b_2 subs) {
        List<i.p.b_2> subjects = subscribers.get(tag);

        if (subjects != null) {
            subjects.remove(subs);
            // Dropping the emptied list keeps the map free of keys that have no registrations.
            if (isNullOrEmpty(subjects)) {
                subscribers.remove(tag);
            }
        }

    }
}
