/*
 * Process-wide Observable that reports presses of the Home and Recent Apps keys. A HomeKeyReceiver
 * listens for ACTION_CLOSE_SYSTEM_DIALOGS only while at least one observer is attached: adding the
 * first observer registers it, and deleting the last unregisters it. Each broadcast that carries a
 * reason extra updates one shared ScreenStateEvent and passes it to every observer.
 */
package com.teltario.sixpack.workout.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

/**
 * 系统状态监听
 *
 * Monitor for system events that I care about.
 *
 */
public final class ScreenStateNotifier extends Observable {
    private static ScreenStateNotifier instance;

    private Context context;
    private HomeKeyReceiver homeKeyReceiver = new HomeKeyReceiver(); // Used for monitoring clicks to the HOME key.
    /**
     * This single event object is overwritten on every broadcast, so observers should read its
     * flags during the callback rather than keep it.
     */
    private ScreenStateEvent homeKeyEvent = new ScreenStateEvent();

    private static final Object LOCK = new Object();

    /**
     * Creates the instance once, under LOCK; the context passed on later calls is ignored.
     */
    public static ScreenStateNotifier getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ScreenStateNotifier(context);
            }
            return instance;
        }
    }

    private ScreenStateNotifier(Context context) {
        // Only the application context is kept, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void addObserver(Observer observer) {
        super.addObserver(observer);
        // The registered flag stops the same receiver from being registered twice when more
        // observers join.
        if (countObservers() > 0 && !homeKeyReceiver.registered) {
            homeKeyReceiver.registerOn(this.context);
        }
    }

    @Override
    public final synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        if (countObservers() == 0 && homeKeyReceiver.registered) {
            homeKeyReceiver.unregisterFrom(this.context);
        }
    }

    /**
     * 处理系统通知事件的BroadcastReceiver。
     */
    final class HomeKeyReceiver extends BroadcastReceiver {
        private final String reasonKey = "reason";
        private final String homeKeyValue = "homekey";
        private final String recentAppsValue = "recentapps";

        // 注册/注销管理
        boolean registered = false;

        HomeKeyReceiver() {
            super();
        }

        public final void registerOn(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        public final void unregisterFrom(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A broadcast without a reason extra notifies no one. Any reason other than homekey or
            // recentapps still notifies, with both flags false.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    homeKeyEvent.homeKeyPressed = reason.equals(homeKeyValue);
                    homeKeyEvent.recentAppsPressed = reason.equals(recentAppsValue);
                    // Observable.notifyObservers does nothing unless setChanged was called first.
                    setChanged();
                    notifyObservers(homeKeyEvent);
                }
            }
        }
    }
}
