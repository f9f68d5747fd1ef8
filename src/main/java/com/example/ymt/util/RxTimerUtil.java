/*
 * Runs a one-shot delay or a repeating tick with RxJava and delivers each value to an IRxNext
 * callback on the Android main thread. Both kinds keep their subscription in one static
 * Disposable. Each new timer or interval call first cancels whatever that field holds, so starting
 * one stops the previous one. cancel() stops the current one from outside.
 */
package com.example.ymt.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {
    private static Disposable mDisposable;

    /**
     * 延迟调用
     * @param milliseconds
     * @param next
     */
    public static void timer(long milliseconds, final IRxNext next) {
        cancel();
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The callback may be null; the delay still runs, and only the delivery is
                        // skipped.
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        // timer emits once (value 0) and then completes, which disposes the stored
                        // subscription.
                        cancel();
                    }
                });
    }
    /**
     * Uses the period as the initial delay too, e.g. interval(1000, next) delivers 0, 1, 2, ... at
     * 1 s, 2 s and 3 s.
     */
    public static Disposable interval(long milliseconds, final IRxNext next) {
        return interval(milliseconds,milliseconds,next);
    }
    /**
     * 间隔循环调用
     * @param initialDelay  延迟
     * @param milliseconds  间隔时间ms
     * @param next
     */
    public static Disposable interval(long initialDelay,long milliseconds, final IRxNext next) {
        cancel();
        Observable.interval(initialDelay,milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This runs before subscribe returns, so the return below hands back this
                        // subscription's Disposable.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (next != null) {
                            next.doNext(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return mDisposable;
    }

    /**
     * Does nothing when no subscription exists or it is already disposed.
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
