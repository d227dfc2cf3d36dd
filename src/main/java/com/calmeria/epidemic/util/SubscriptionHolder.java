package com.calmeria.epidemic.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionHolder implements Serializable {
    /**
     * Only one observable is kept per tag, so a second on() with the same tag replaces the entry
     * and clear() will not unregister the first one.
     */
    private Map<String, f.d_2<Object>> mObservableMap = new HashMap<>();
    private f.u.b_2 mCompositeSubscription = new f.u.b_2();

    public void add(f.k subscription) {
        mCompositeSubscription.a(subscription);
    }

    public void clear() {
        // Subscriptions are cancelled first, then the bus entries are removed.
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<String, f.d_2<Object>> map : mObservableMap.entrySet()) {
            RxBus.getInstance().unregister(map.getKey(), map.getValue());
        }
    }

    /**
     * It registers with the bus and subscribes the action, and the subscription is tracked for
     * clear().
     */
    public void on(final String tag, final f.n.b_2<Object> action) {
        final f.d_2<Object> observable = RxBus.getInstance().observe(tag);
        mObservableMap.put(tag, observable);
        add(observable
                .c(new f.n.f_2<Object, f.d_2<Object>>() {
                    @Override
                    public f.d_2<Object> call(Object o) {
                        try {
                            // Wrapping each event here turns an exception into an error item
                            // instead of a throw.
                            return f.d_2.d(o);
                        } catch (Throwable e) {
                            return f.d_2.b(e);
                        }
                    }
                })
                .h(f.l.b.a_2.b())
                .r(action, new f.n.b_2<Throwable>() {
                    // After an error the subscription ends, so the action is subscribed again to
                    // keep receiving events.
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                        // 出错后重新订阅，以便继续处理事件
                        observable.h(f.l.b.a_2.b()).q(action);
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
