/*
 * Shared event bus keyed by any object. register adds a new subject under a key and returns it as
 * an Observable, and post pushes one event to every subject under that key. unregister removes a
 * subject and drops the key once its list is empty. getDefault creates the single instance lazily.
 */
package com.mitaza.runpaybus.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    private static RxBus instance;

    private ConcurrentHashMap<Object, List<Subject>> subscribers;

    private RxBus() {
        subscribers = new ConcurrentHashMap<>();
    }

    public synchronized static RxBus getDefault() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private static boolean isNullOrEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void post(Object type, Object event) {
        List<Subject> subjects = subscribers.get(type);
        if (!isNullOrEmpty(subjects)) {
            // PublishSubject does not replay, so only subscribers attached before this post see
            // the event; with no list for the key, the event is silently dropped.
            for (Subject subj : subjects) {

                subj.onNext(event);
            }
        }
    }

    /**
     * Each call adds a new PublishSubject.create() object to the key's list and creates that list on first use.
     */
    public <T> Observable<T> register(Object type) {
        List<Subject> subjectList = subscribers.get(type);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subscribers.put(type, subjectList);
        }
        PublishSubject<T> subj = PublishSubject.create();
        subjectList.add(subj);
        return subj;
    }

    public void unregister(Object tag, Observable subs) {
        List<Subject> subjects = subscribers.get(tag);

        if (subjects != null) {
            // Matching is by equals, so the Observable passed must be the one that register
            // returned.
            subjects.remove(subs);
            if (isNullOrEmpty(subjects)) {
                subscribers.remove(tag);
            }
        }

    }
}
