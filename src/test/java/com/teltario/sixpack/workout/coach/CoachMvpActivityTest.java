/*
 * Builds the splash screen through Robolectric to check the lifecycle its MVP base gives it. The
 * view binding is read by reflection, the presenter exists after setup, and start() leads to a
 * showing launch-ad dialog. While stopped, the screen still finishes on a FinishEvent posted on
 * the bus. Destroy drops both the presenter and the binding. RxJava's computation scheduler is
 * replaced with a TestScheduler, so the splash countdown never advances during the test.
 */
package com.teltario.sixpack.workout.coach;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.net.bean.AdsConfig;
import com.teltario.sixpack.workout.splash.SplashActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoachMvpActivityTest {

    /**
     * Reads the private mSplashLayout field by reflection. A non-null value shows the view was
     * bound, and null after destroy shows the binding was released.
     */
    static Object bound(SplashActivity screen) throws Exception {
        java.lang.reflect.Field field = SplashActivity.class.getDeclaredField("mSplashLayout");
        field.setAccessible(true);
        return field.get(screen);
    }

    /**
     * The ad config is static and RxJava hooks are global, so both are cleared to keep them from
     * leaking into later tests.
     */
    @After
    public void reset() {
        CoachApplication.setAdConfig(null);
        RxJavaPlugins.reset();
    }

    @Test
    public void screenBindsStartsHearsTheBusWhileStoppedAndDropsItsPresenter() throws Exception {
        // the splash's fallback countdown runs on a clock of the test's own
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // The config is installed before the activity is built, so that setup and start() already
        // see it.
        AdsConfig config = new AdsConfig();
        config.openappFrequency = 100;
        CoachApplication.setAdConfig(config);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity screen = controller.get();
        assertNotNull(bound(screen));
        assertFalse(screen.showFollowOnStop);
        // presenter and showFollowOnStop are read directly, so the test relies on their package
        // visibility.
        assertNotNull(screen.presenter);
        // start() ran the model, which asked the view for its launch ad
        ShadowLooper.idleMainLooper();
        // ShadowDialog keeps the latest dialog that was created, and it must still be showing once
        // the looper has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The activity is stopped before the post to show that its bus subscription outlives
        // onStop and ends only at destroy.
        controller.pause().stop();
        assertFalse(screen.isFinishing());
        EventBusHelper.post(new FinishEvent());
        assertTrue(screen.isFinishing());

        // Destroy must null the presenter and the bound layout. This is checked through the same
        // reflection helper.
        controller.destroy();
        assertNull(screen.presenter);
        assertNull(bound(screen));
    }
}
