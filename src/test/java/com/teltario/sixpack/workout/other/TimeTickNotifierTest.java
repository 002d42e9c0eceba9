/*
 * Checks that TimeTickNotifier passes each ACTION_TIME_TICK broadcast to its observers and stops
 * once the observer is removed.
 */
package com.teltario.sixpack.workout.other;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class TimeTickNotifierTest {

    @Test
    public void minuteTickReachesObserversUntilTheLastLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda count ticks, since it cannot change a local int.
        final int[] ticks = {0};
        Observer observer = (o, arg) -> ticks[0]++;
        TimeTickNotifier notifier = TimeTickNotifier.getInstance(app);
        notifier.addObserver(observer);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling the main looper delivers the broadcast before the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ticks[0]);

        notifier.deleteObserver(observer);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // After deleteObserver the second tick leaves the count at 1.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ticks[0]);
    }
}
