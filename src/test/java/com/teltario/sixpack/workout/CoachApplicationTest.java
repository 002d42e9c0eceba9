/*
 * Boots the application under Robolectric with a package signature and a ConfigServer reached
 * through the coach.server property, then checks what start-up stored: ad positions from the
 * server's list, and the default user, week plan and courses for the device id. One server serves
 * the class, started before and stopped after it.
 */
package com.teltario.sixpack.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The app's start, with the ad positions served by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoachApplicationTest.SignedApp.class)
public class CoachApplicationTest {
    static ConfigServer server;

    /** An installed app is signed, and the request headers carry the signature's digest. */
    public static class SignedApp extends CoachApplication {
        @Override
        public void onCreate() {
            // Set on the package info before super.onCreate so start-up already finds a signature.
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures = new Signature[] {new Signature("c0ac")};
            super.onCreate();
        }
    }

    @BeforeClass
    public static void serve() throws Exception {
        // pause_native has an empty admob_id; the test expects that key to stay unset rather than
        // stored empty.
        server = new ConfigServer(0, "{}", "{}", "[{\"ad_id\":\"all_banner\",\"admob_id\":\"unit-7\"},{\"ad_id\":\"pause_native\",\"admob_id\":\"\"}]");
        server.start();
        System.setProperty("coach.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
        System.clearProperty("coach.server");
    }

    @Test
    public void startStoresTheAdPositionsAndMakesTheDefaultUserAndPlan() throws Exception {
        PrefsManager prefs = PrefsManager.getInstance();
        // Polls up to 300 rounds, about 3 s, sleeping 10 ms and running pending main-looper tasks
        // each round, until all_banner holds a value.
        for (int i = 0; i < 300 && prefs.getString("all_banner", "").isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("unit-7", prefs.getString("all_banner", ""));
        assertEquals("none", prefs.getString("pause_native", "none"));
        String deviceId = DeviceUtils.getDeviceId(CoachApplication.getInstance());
        assertEquals(20, FitnessUserRepository.findByDeviceId(deviceId).getHour());
        assertEquals(3, WeekPlanRepository.findByDeviceId(deviceId).getDays());
        assertEquals(30, SportsCourseRepository.getByType(2).size());
        // Emptied again so a later run sharing these preferences cannot pass the wait above at
        // once.
        prefs.putString("all_banner", "");
    }
}
