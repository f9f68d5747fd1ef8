/*
 * Process-wide event bus built on an RxJava PublishSubject, so post reaches only whoever is
 * subscribed at that moment. toObservable filters either by class or by an integer code wrapped in
 * RxBusObject. Sticky events keep the last posted instance per exact class in a map so that later
 * subscribers can still get it. Compound operations lock the sticky map on itself.
 */
package com.example.ymt.util.rxevent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {
    private final Subject<Object> mBus;
    private final Map<Class<?>, Object> mStickyEventMap;

    /**
     * volatile so the double-checked lock in getDefault publishes a fully built bus.
     */
    private static volatile RxBus mDefaultInstance;

    private RxBus() {
        // toSerialized method made bus thread safe
        mBus = PublishSubject.create().toSerialized();
        mStickyEventMap = new ConcurrentHashMap<>();
    }

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void post(Object obj) {
        mBus.onNext(obj);
    }

    /**
     * Wraps the payload with a code so that toObservable(code, class) can route it.
     */
    public void post(int code, Object o) {
        mBus.onNext(new RxBusObject(code, o));
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> toObservable(Class<T> tClass) {
        return mBus.ofType(tClass);
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> tClass) {
        // Passes only RxBusObjects whose code matches and whose payload is an instance of the
        // class, e.g. post(3, "a") reaches toObservable(3, String.class) but not toObservable(3,
        // Integer.class).
        return mBus.ofType(RxBusObject.class)
                .filter(o -> o.getCode() == code && tClass.isInstance(o.getObject()))
                .map(RxBusObject::getObject)
                .cast(tClass);
    }

    /**
     * 发送一个新Sticky事件
     */
    public void postSticky(Object event) {
        synchronized (mStickyEventMap) {
            // Keyed by the event's runtime class, so getStickyEvent with a superclass finds
            // nothing; a newer event of the same class replaces the old one.
            mStickyEventMap.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * 获取指定类型(eventType)的 Sticky 事件
     */
    public <T> T getStickyEvent(Class<T> eventType) {
        synchronized (mStickyEventMap) {
            return eventType.cast(mStickyEventMap.get(eventType));
        }
    }


    public <T> T removeStickyEvent(Class<T> eventType) {
        synchronized (mStickyEventMap) {
            return eventType.cast(mStickyEventMap.remove(eventType));
        }
    }

    public void removeAllStickyEvents() {
        synchronized (mStickyEventMap) {
            mStickyEventMap.clear();
        }
    }


    /**
     * 注册
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        synchronized (mStickyEventMap) {
            Observable<T> observable = mBus.ofType(eventType);
            // The sticky value is captured when this method runs, not at subscription; merge
            // subscribes to the live stream first, so the stored event is emitted right after.
            final Object event = mStickyEventMap.get(eventType);

            if (event != null) {
                return Observable.merge(observable, Observable.create(emitter -> emitter.onNext(eventType.cast(event))));
            } else {
                return observable;
            }
        }
    }

    public void reset() {
        // Only drops the singleton; the next getDefault builds a new bus, and subscribers of the
        // old one no longer receive posts.
        mDefaultInstance = null;
    }
}
