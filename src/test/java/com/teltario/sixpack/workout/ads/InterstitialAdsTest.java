package com.teltario.sixpack.workout.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {

    @After
    public void resetConfig() {
        CoachApplication.setAdConfig(null);
    }

    @Test
    public void splashShowsTheLoadedAdAndClosesWithIt() {
        AdsConfig config = new AdsConfig();
        config.openappFrequency = 100;
        CoachApplication.setAdConfig(config);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // onLoaded cancelled the 6-second fallback, so the splash waits for the ad
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());

        ad.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }
}
