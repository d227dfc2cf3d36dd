/*
 * Ties RxBus subscriptions to one owner so they can be released together. on registers a tag with
 * RxBus, remembers the returned observable and delivers its events to an action on the Android
 * main thread. clear unsubscribes everything and unregisters the remembered observables from
 * RxBus. post and registered forward directly to the RxBus singleton.
 */
package com.calmeria.epidemic.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionHolder implements Serializable {
    /**
     * Holds one entry per tag, so a second on call with the same tag replaces the observable that
     * clear later unregisters.
     */
    private Map<String, Observable<Object>> mObservableMap = new HashMap<>();
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription subscription) {
        mCompositeSubscription.add(subscription);
    }

    public void clear() {
        // In RxJava 1, an unsubscribed CompositeSubscription immediately unsubscribes anything
        // added later, so subscriptions added through this holder after clear end at once.
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<Object>> map : mObservableMap.entrySet()) {
            RxBus.getInstance().unregister(map.getKey(), map.getValue());
        }
    }

    public void on(final String tag, final Action1<Object> action) {
        final Observable<Object> observable = RxBus.getInstance().observe(tag);
        mObservableMap.put(tag, observable);
        add(observable
                .flatMap(new Func1<Object, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Object o) {
                        try {
                            return Observable.just(o);
                        } catch (Throwable e) {
                            return Observable.error(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The error ends the first subscription, so subscribing action again to
                        // the same observable keeps later posts reaching it on the main thread.
                        e.printStackTrace();
                        // 出错后重新订阅，以便继续处理事件
                        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action);
                    }
                }));
    }

    public void post(Object tag, Object content) {
        RxBus.getInstance().post(tag, content);
    }

    public boolean registered(String tag) {
        return RxBus.getInstance().hasObservers(tag);
    }
}
