package com.teltario.sixpack.workout.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerLib;
import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.splash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void startScreenReadsTheNotificationExtras() {
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", 1234L);
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                AnalyticsTracker.getIntent(CoachApplication.getInstance(), true, "REST_REMIND")).setup().get();
        assertEquals(-1L, PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0L));
        assertEquals("click_push", AppsFlyerLib.getInstance().lastEvent);
        assertTrue(start.isFinishing());
    }
}
