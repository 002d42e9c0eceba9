/*
 * Checks the reminder banner: ReminderLauncher.showBanner starts NotificationActivity, and tapping
 * its content opens StartActivity marked as a banner click and finishes the banner.
 */
package com.teltario.sixpack.workout.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.splash.StartActivity;
import com.teltario.sixpack.workout.util.ReminderLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void bannerFromReminderOpensAppOnTapAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ReminderLauncher.showBanner(app);
        // The banner activity is built from the intent showBanner started, so it receives the same
        // extras.
        Intent banner = shadowOf(app).getNextStartedActivity();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, banner).setup().get();
        activity.findViewById(R.id.notify_content).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
        // "banner" is the click source StartActivity receives, as "bannernotify" is for the
        // notification in KsTest.
        assertEquals("banner", opened.getStringExtra("EXTRA_CLICK_NOTIFY"));
        // The banner finishes itself after the tap.
        assertTrue(activity.isFinishing());
    }
}
