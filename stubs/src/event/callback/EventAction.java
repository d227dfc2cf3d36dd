// Stand-in for event.callback.EventAction, an outside event-callback type that no registry serves: the
// action run for an event posted on the RxBus (an RxJava 1 Action1 under another name).
package event.callback;

import rx.functions.Action1;

public interface EventAction<T> extends Action1<T> {
    @Override
    void call(T t);
}
