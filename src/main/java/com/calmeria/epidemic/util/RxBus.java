/*
 * Provides a process-wide event bus keyed by tag. observe creates a new subject for a tag and
 * returns it, post pushes a value into every subject registered under that tag, and unregister
 * removes one subject. Each subject wraps a PublishSubject, so a subscriber receives only values
 * posted after it subscribed, and posts to a tag with no subjects are dropped.
 */
package com.calmeria.epidemic.util;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RxBus
 */

public class RxBus {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private static volatile RxBus instance;
    private ConcurrentHashMap<Object, List<Subject>> subjectMap;

    //双重校验锁单例
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private RxBus() {
        subjectMap = new ConcurrentHashMap<>();
    }

    private static boolean isNullOrEmpty(Collection<Subject> collection) {
        return collection == null || collection.isEmpty();
    }

    public void post(@NonNull Object tag, @NonNull Object content) {
        List<Subject> subjectList = subjectMap.get(tag);
        if (!isNullOrEmpty(subjectList)) {
            for (Subject s : subjectList) {
                s.onNext(content);
            }
        }
    }

    public Observable<Object> observe(@NonNull Object tag) {
        List<Subject> subjectList = subjectMap.get(tag);
        if (subjectList == null) {
            subjectList = new ArrayList<>();
            subjectMap.put(tag, subjectList);
        }
        // A separate subject per call means two observers of one tag each receive every post;
        // SerializedSubject lets onNext be called from several threads.
        SerializedSubject subject = new SerializedSubject<>(PublishSubject.create());
        subjectList.add(subject);
        return subject;
    }

    public boolean hasObservers(@NonNull Object tag) {
        List<Subject> subjectList = subjectMap.get(tag);
        return subjectList != null && !subjectList.isEmpty();
    }

    public RxBus unregister(@NonNull Object tag, @NonNull Observable<Object> observable) {
        List<Subject> subjectList = subjectMap.get(tag);
        if (null != subjectList) {
            // Removal is by equals, so the Observable passed must be the one observe returned. A
            // list that becomes empty drops its tag, after which hasObservers returns false.
            subjectList.remove(observable);
            if (isNullOrEmpty(subjectList)) {
                subjectMap.remove(tag);
            }
        }
        return RxBus.getInstance();
    }
}
