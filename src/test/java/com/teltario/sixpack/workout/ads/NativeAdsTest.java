/*
 * Drives NativeAds through load, reload, show and destroy on a bare Robolectric activity, with ids
 * from the pause_native string array. A one-slot counter in the listener checks three things: two
 * back-to-back loads give a single onLoaded, reload gives one more, and the ad layout that show
 * inflates into a container is gone again after destroy.
 */
package com.teltario.sixpack.workout.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.FrameLayout;

import com.teltario.sixpack.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    @Test
    public void loadWaitsForTheLastReportThenTheAdShowsInItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAds ads = new NativeAds(activity, activity.getResources().getStringArray(R.array.pause_native));
        // A one-element array lets the anonymous listener increment a count that is declared in
        // the enclosing method.
        final int[] loaded = {0};
        NativeAds.NativeListener listener = new NativeAds.NativeListener() {
            @Override
            public void onLoaded() {
                loaded[0]++;
            }

            @Override
            public void onFailed() {
            }
        };
        ads.load(listener);
        // A second load before the looper has run must not add a report, because the assertion
        // below expects exactly one onLoaded.
        ads.load(listener);
        // Runs the queued main-looper work so the load can report before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, loaded[0]);
        ads.reload();
        ShadowLooper.idleMainLooper();
        assertEquals(2, loaded[0]);

        FrameLayout container = new FrameLayout(activity);
        // show must inflate the ad layout into the given container, because the title view is
        // looked up from the container and not from the activity.
        ads.show(container);
        assertNotNull(container.findViewById(R.id.lib_ads_title_text));
        // After destroy the container must hold no children, so destroy also removes what show
        // added.
        ads.destroy();
        assertEquals(0, container.getChildCount());
    }
}
