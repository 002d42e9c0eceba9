/*
 * Wraps one static Otto bus so that any thread can post, register and unregister. Calls on the
 * main thread go straight to the bus. Calls from other threads are queued onto the main thread
 * through RxJava, because Otto's default bus rejects calls made off the main thread. createBus
 * must run first; until then every method returns without doing anything. Every exception from the
 * bus is caught and logged with only the tag, so failures never reach the caller.
 */
package com.teltario.sixpack.workout.events;

import android.os.Looper;

import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class EventBusHelper {
    public static String TAG = EventBusHelper.class.getSimpleName();
    /**
     * Replaced on each createBus call; subscribers registered on the old bus stay there and stop
     * receiving posts.
     */
    private static com.squareup.otto.Bus bus;

    public static com.squareup.otto.Bus createBus() {
        bus = new com.squareup.otto.Bus();
        return bus;
    }

    public static void post(final Object event) {
        if (bus == null) {
            return;
        }
        // Checks for the main thread by comparing the current thread with the main looper's
        // thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                bus.post(event);
            } catch (Throwable e) {
                Logger.info(TAG);
            }

        } else {
            // Off the main thread: deliver on the main thread instead
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            // This runs later on the main thread, so post returns before delivery.
                            // An event posted from a background thread can arrive after one posted
                            // later on the main thread.
                            if (ObjectUtils.allNotNull(bus, event)) {
                                try {
                                    bus.post(event);
                                } catch (Throwable e) {
                                    Logger.info(TAG);
                                }
                            }
                        }
                    });

        }
    }


    public static void register(final Object subscriber) {
        if (bus == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                bus.register(subscriber);
            } catch (Throwable e) {
                Logger.info(TAG);
            }
        } else {
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            // A background register takes effect only when the main thread runs
                            // it, so events posted in the meantime do not reach this subscriber.
                            if (ObjectUtils.allNotNull(bus, subscriber)) {
                                try {
                                    bus.register(subscriber);
                                } catch (Throwable e) {
                                    Logger.info(TAG);
                                }
                            }
                        }
                    });
        }
    }

    public static void unregister(final Object subscriber) {
        if (bus == null) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                // Otto throws when asked to unregister an object that is not registered; the catch
                // turns a double unregister into a log line.
                bus.unregister(subscriber);
            } catch (Throwable e) {
                Logger.info(TAG);
            }
        } else {
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public final void accept(Object o) throws Exception {
                            if (ObjectUtils.allNotNull(bus, subscriber)) {
                                try {
                                    bus.unregister(subscriber);
                                } catch (Throwable e) {
                                    Logger.info(TAG);
                                }
                            }
                        }
                    });
        }
    }
}
