/*
 * Relays the system's once-a-minute time tick to java.util.Observer instances through one
 * process-wide instance that is created lazily. The first added observer registers a
 * BroadcastReceiver for ACTION_TIME_TICK on the application context. Removing the last observer
 * unregisters it, and the receiver's registered flag keeps either step from running twice. Each
 * tick marks the Observable changed before notifying, because Observable skips notification when
 * the changed flag is clear.
 */
package com.teltario.sixpack.workout.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public final class TimeTickNotifier extends Observable {
  private static TimeTickNotifier instance;
  private static final Object lock = new Object();
  /**
   * Holds the application context rather than the caller's, so the long-lived singleton does not
   * keep an activity alive.
   */
  private Context context;
  private TimeTickReceiver receiver = new TimeTickReceiver();

  private final class TimeTickReceiver extends BroadcastReceiver {
    /**
     * Tracks whether the receiver is currently registered. Only addObserver and deleteObserver
     * change it.
     */
    boolean registered = false;

    private TimeTickReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
        // notifyObservers does nothing unless setChanged ran first, and it clears the flag again,
        // so every tick needs both calls.
        TimeTickNotifier.this.setChanged();
        TimeTickNotifier.this.notifyObservers();
      }
    }
  }

  private TimeTickNotifier(Context context) {
    this.context = context.getApplicationContext();
  }

  public static TimeTickNotifier getInstance(Context context) {
    // The lock stops two threads from creating separate instances. Once the instance exists, the
    // context passed to later calls is ignored.
    synchronized (lock) {
      if (instance == null) {
        instance = new TimeTickNotifier(context);
      }
      return instance;
    }
  }

  @Override
  public final void addObserver(Observer observer) {
    super.addObserver(observer);
    // start listening for minute ticks once the first observer arrives
    if ((countObservers() > 0) && (!this.receiver.registered)) {
      TimeTickReceiver tickReceiver = this.receiver;
      if (this.context != null) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is only delivered to receivers registered at runtime like this, not to
        // receivers declared in the manifest.
        this.context.registerReceiver(tickReceiver, filter);
        tickReceiver.registered = true;
      }
    }
  }

  @Override
  public final synchronized void deleteObserver(Observer observer) {
    super.deleteObserver(observer);
    // stop listening once the last observer is gone
    if ((countObservers() == 0) && (this.receiver.registered)) {
      TimeTickReceiver tickReceiver = this.receiver;
      if (this.context != null) {
        this.context.unregisterReceiver(tickReceiver);
        tickReceiver.registered = false;
      }
    }
  }
}
