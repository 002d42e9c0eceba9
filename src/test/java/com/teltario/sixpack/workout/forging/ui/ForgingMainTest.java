package com.teltario.sixpack.workout.forging.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;

import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.main.MainModel;
import com.teltario.sixpack.workout.other.VS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ForgingMainTest {
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<ForgingMain> controller;
    private ForgingMain main;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // VS.onCreate closes raw-file descriptors, which needs java.io opened to Robolectric on JDK 17.
        VS music = Robolectric.buildService(VS.class).get();
        music.backgroundPlayer = player();
        music.timeUpPlayer = player();
        music.countdownPlayer = player();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VS.class), music.binder);
        SportsCourse course = SportsCourseRepository.getByType(0).get(0);
        MainModel model = new MainModel();
        model.recordCourse(course);
        CurrentCourse.getInstance().replaceActions(model.getActions(course));
        ForgingState.getInstance().course = course;
        ForgingState.getInstance().exerciseIndex = course.getCalories();
        ForgingState.getInstance().setIndex = (int) course.getCourseTime();
        controller = Robolectric.buildActivity(ForgingMain.class).setup();
        main = controller.get();
        ShadowLooper.idleMainLooper();
    }

    static MediaPlayer player() throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("sound");
        player.prepare();
        return player;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    void seconds(int n) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    String top() {
        List<Fragment> f = main.getSupportFragmentManager().getFragments();
        return f.isEmpty() ? "none" : f.get(f.size() - 1).getClass().getSimpleName();
    }

    @Test
    public void explore() {
        ForgingState s = ForgingState.getInstance();
        for (int i = 0; i < 400 && !main.isFinishing(); i++) {
            seconds(1);
            System.out.println(i + " " + top() + " stage=" + s.stage + " pos=" + s.setsPerExercise + " ticks=" + s.pauseCount + " clock=" + s.restCount);
            if (top().equals("ForgingComplete")) break;
        }
    }
}
