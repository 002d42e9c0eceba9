/*
 * Robolectric tests of the app start: StartActivity, opened by the launcher intent, writes launch
 * times and starts the splash and main screens, and then finishes. SplashActivity stays until its
 * open-app ad is dismissed, or closes after three seconds when the ad config turns that ad off.
 * The @After method resets both the Rx handlers and the global ad config, because tests change
 * both.
 */
package com.teltario.sixpack.workout.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.main.MainActivity;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.util.PrefsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void reset() {
        RxJavaPlugins.reset();
        // The ad config is global to the application, so it is cleared to keep the no-ad config
        // from reaching later tests.
        CoachApplication.setAdConfig(null);
    }

    @Test
    public void launcherStacksMainUnderSplashWhichClosesWithItsAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the launch time at 0 so the polling loop below can see when it is written.
        PrefsManager.getInstance().putLong("EVERY_TIME_APP_TIME", 0L);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("CLOSE_REST_TIMING_REMIND", true);
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());

        assertTrue(Robolectric.buildActivity(StartActivity.class, launcher).setup().get().isFinishing());
        // Starting the app writes -1 as the close time and stores a positive first-start time.
        assertEquals(-1L, PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0L));
        assertTrue(PrefsManager.getInstance().getLong("FIRST_START_APP_LONG_TIME", -1L) > 0);
        Intent top = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), top.getComponent().getClassName());
        // StartActivity starts two activities, SplashActivity and MainActivity, and the recorded
        // intents are read in that order.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, top).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isFinishing());
        // The splash shows a dialog and stays open until it is dismissed; dismissing it finishes
        // the splash.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // the launch time the reminder service reads is written on the io scheduler
        for (int i = 0; i < 200 && PrefsManager.getInstance().getLong("EVERY_TIME_APP_TIME", 0L) == 0L; i++) {
            // Io is not replaced in this test, so the write happens on another thread; the loop
            // waits up to 200 × 10 ms, about two seconds.
            Thread.sleep(10);
        }
        assertTrue(PrefsManager.getInstance().getLong("EVERY_TIME_APP_TIME", 0L) > 0);
    }

    @Test
    public void withoutTheOpenAppAdTheSplashClosesAfterThreeSeconds() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        AdsConfig noAd = new AdsConfig();
        // A frequency of 0 means no open-app ad, so the splash closes on its timer alone.
        noAd.openappFrequency = 0;
        CoachApplication.setAdConfig(noAd);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isFinishing());
        // At two seconds of virtual time the splash is still open; the third second finishes it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideListStartsWithNoRows() {
        assertEquals(0, new SplashAdapter().getItemCount());
    }
}
