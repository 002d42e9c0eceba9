package com.teltario.sixpack.workout.forging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.DayRecordRepository;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.course.WeekPlanRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.VitalityRecord;
import com.teltario.sixpack.workout.data.model.WeekPlan;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.widget.ReadyDialog;
import com.teltario.sixpack.workout.main.MainModel;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.other.VS;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.ImageUtils;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.util.TtsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The first day's first two actions (20 s of jumping jacks, 15 s rest, 10 glute bridges of 2 s),
 * started as the home screen's Go starts them. The timers run on a virtual clock.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgingMainTest {
    /**
     * A virtual clock: timers move only when the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    private final ForgingState state = ForgingState.getInstance();
    private ActivityController<ForgingMain> controller;
    private ForgingMain main;
    private VS music;

    @Before
    public void setUp() throws Exception {
        // Computation and IO timers run on the virtual clock. Main-thread work runs inline on the
        // caller.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Every source reports 600 s with no preparation delay, so the players prepare at once and
        // don't end during a test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // VS.onCreate closes raw-file descriptors, which JDK 17 refuses Robolectric; the players
        // are set here instead.
        music = Robolectric.buildService(VS.class).get();
        music.backgroundPlayer = player();
        music.timeUpPlayer = player();
        music.countdownPlayer = player();
        Application app = RuntimeEnvironment.getApplication();
        // Binding to VS hands back this instance's binder, so the activity uses the players set
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VS.class), music.binder);

        // Preferences, the session and the count of started activities outlive a test; these
        // start as after a fresh install.
        java.lang.reflect.Field started = CoachApplication.class.getDeclaredField("activityCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        PrefsManager.getInstance().putBoolean("MusicStatic", true);
        SportsCourseRepository.setContinuousDays(0, 0);
        state.reset();
        // What MainActivity.startCourse does on Go.
        SportsCourse course = SportsCourseRepository.getByType(0).get(0);
        MainModel model = new MainModel();
        model.recordCourse(course);
        // Only the first two actions are used, which keeps the workout short: jumping jacks, rest,
        // glute bridges.
        CurrentCourse.getInstance().replaceActions(model.getActions(course).subList(0, 2));
        state.course = course;
        state.calories = course.getCalories();
        state.courseTime = (int) course.getCourseTime();
        controller = Robolectric.buildActivity(ForgingMain.class).setup();
        main = controller.get();
        // Runs the work posted on the main looper so the first page is on top before a test
        // starts.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    static MediaPlayer player() throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("sound");
        player.prepare();
        return player;
    }

    void seconds(int n) {
        // The clock advances one second at a time, idling the looper in between, so each tick's UI
        // work runs before the next tick.
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
    }

    Fragment top() {
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // The last fragment added is the page on top.
        return pages.get(pages.size() - 1);
    }

    /** Runs the clock until the page is on top, at most 120 s. */
    void runUntil(Class<?> page) {
        // The 120 s cap makes a page that never shows up fail the assertion instead of looping
        // forever.
        for (int i = 0; i < 120 && !page.isInstance(top()); i++) {
            seconds(1);
        }
        assertTrue(page.isInstance(top()));
    }

    void click(int id) {
        // past ClickChecker's double-tap window
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        top().getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    String text(int id) {
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    List<String> spoken() {
        return shadowOf((TextToSpeech) TtsManager.getInstance().tts).getSpokenTextList();
    }

    @Test
    public void wholeWorkoutEndsOnTheCompletePageWithItsRecords() {
        // Mounted storage lets the share image be written. It is checked further down.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The install's reminder switched off, so the page offers it; a one-day weekly target, so
        // this workout reaches it.
        WeekPlan plan = WeekPlanRepository.findByDeviceId(DeviceUtils.getDeviceId(main));
        plan.setDays(1);
        WeekPlanRepository.getDao().update(plan);
        ReminderClassRepository.updateClass(1L, 20, 0, false, 0);
        assertTrue(music.backgroundPlayer.isPlaying());
        runUntil(ForgingRest.class);
        assertTrue(music.countdownPlayer.isPlaying());
        assertTrue(music.timeUpPlayer.isPlaying());
        runUntil(ForgingComplete.class);
        // This lets the complete page's delayed work run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        seconds(1);

        // Stage 6 is the complete page.
        assertEquals(6, state.stage);
        assertFalse(music.backgroundPlayer.isPlaying());
        assertFalse(spoken().contains(main.getString(R.string.tts_workout_rest_stop)));
        int seconds = state.workoutSeconds;
        // The rate is 20 kcal per 165 s, rounded up. For example, 50 s gives ceil(6.06) = 7.
        int kcal = (int) Math.ceil(20.0 / 165 * seconds);
        CourseRecord record = CourseRecordRepository.getFinishedRecords().get(0);
        assertEquals(seconds * 1000L, record.getTime());
        assertEquals(kcal, record.getCalories());
        DayRecord day = DayRecordRepository.getRecordsBetween(DateUtils.getToday(), DateUtils.getToday()).get(0);
        assertTrue(day.isFinish());
        assertEquals(kcal, day.getCalories());
        assertEquals(1, day.getHourList().size());
        // Two actions were done.
        assertEquals("2", text(R.id.txt_group));
        assertEquals(String.valueOf(kcal), text(R.id.txt_kcal));
        // First workout ever: 10 points a minute, 5 for the workout, 10 for the one-day streak
        // and 5 for the week's target of one day.
        assertEquals(1, PrefsManager.getInstance().getInt("CURRENT_CONTINUE_DAY", 0));
        int points = 0;
        for (VitalityRecord row : CoachApplication.getInstance().getFitnessSession().getVitalityRecordDao().loadAll()) {
            points += row.getGrowth();
        }
        // seconds / 60 is integer division, so only whole minutes earn points.
        assertEquals(seconds / 60 * 10 + 5 + 10 + 5, points);
        assertTrue(WeekPlanRepository.findByDeviceId(DeviceUtils.getDeviceId(main)).getIsVitality());
        assertTrue(ImageUtils.getShareFile(main).exists());

        click(R.id.layout_success_facebook);
        assertEquals(main.getString(R.string.presenter_facebook_share_error),
                ShadowToast.getTextOfLatestToast());
        assertTrue(((CompoundButton) top().getView().findViewById(R.id.complete_reminder_switch)).isChecked());
        click(R.id.iv_toolbar_back);
        // Leaving the page stores the switch: the reminder class and all of its details end up
        // checked.
        assertTrue(ReminderClassRepository.findById(1L).getIsChecked());
        for (ReminderDetail detail : ReminderDetailRepository.getByRemindId(1L)) {
            assertTrue(detail.getIsChecked());
        }
        Intent recording = shadowOf(main).getNextStartedActivity();
        assertEquals(ForgingRecording.class.getName(), recording.getComponent().getClassName());
        // one day of the course done so far
        assertEquals(1, ((DayProgress) recording.getSerializableExtra("COMPLETE_COURSE")).currentCount);
        assertTrue(main.isFinishing());
        // The stage goes back to 0 once the page is left.
        assertEquals(0, state.stage);
        // The home screen now offers the next day.
        assertEquals(1, SportsCourseRepository.getContinuousDays(0));
    }

    @Test
    public void soundServiceReleasesAllItsPlayers() throws Exception {
        ServiceController<VS> service = Robolectric.buildService(VS.class);
        VS sounds = service.get();
        sounds.backgroundPlayer = player();
        MediaPlayer timeUp = sounds.timeUpPlayer = player();
        MediaPlayer countdown = sounds.countdownPlayer = player();
        service.destroy();
        // END is the state a released player is in.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timeUp).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(countdown).getState());
    }

    @Test
    public void skippingTheRestStartsTheNextAction() {
        runUntil(ForgingRest.class);
        assertEquals(4, state.stage);
        assertTrue(text(R.id.tv_next_action_info).contains("Glute Bridge"));
        click(R.id.view_skip);
        assertTrue(top() instanceof ForgingReady);
        // After the skip, the second action is current.
        assertEquals(2, state.actionNumber);
        assertTrue(spoken().contains(main.getString(R.string.tts_workout_rest_stop)));
        assertEquals("Glute Bridge", text(R.id.txt_action_title));
        // A counted action ticks once per rep, at the rep's 2 s, after the 10 s lead-in.
        seconds(14);
        // A 10 s lead-in plus two reps of 2 s makes 14 s: stage 3 with 2 ticks.
        assertEquals(3, state.stage);
        assertEquals(2, state.actionTicks);
    }

    @Test
    public void pauseThenResumeGoesOnFromTheSameSecond() {
        assertEquals(1, state.stage);
        seconds(15);
        assertEquals(2, state.stage);
        // After a 10 s lead-in, 5 s of the 20 s action have run, at one tick per second.
        assertEquals(5, state.actionTicks);
        click(R.id.layout_pause);
        assertTrue(top() instanceof ForgingPause);
        assertEquals(5, state.stage);
        int clockAtPause = state.workoutSeconds;
        seconds(5);
        // While paused, neither the ticks nor the workout clock move.
        assertEquals(5, state.actionTicks);
        assertEquals(clockAtPause, state.workoutSeconds);
        click(R.id.ic_pause_restore);
        assertTrue(top() instanceof ForgingReady);
        seconds(3);
        assertEquals(2, state.stage);
        // Three more seconds add three ticks to the five counted before the pause.
        assertEquals(8, state.actionTicks);

        // Leaving the app pauses the workout and posts the "workout stopped" notification; coming
        // back opens the pause page and takes the notification away.
        controller.pause().stop();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(1));
        seconds(5);
        // In the background the ticks stay frozen, just as on the pause page.
        assertEquals(8, state.actionTicks);
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof ForgingPause);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void quitPromptStoresThePartialWorkoutAndCloses() {
        // Starting at 0 shows that the quit path writes a close time.
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", 0L);
        seconds(15);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof ReadyDialog);
        // Read before the click, which closes the screen.
        int seconds = state.workoutSeconds;
        long id = state.courseRecord.getId();
        click(R.id.tv_below_btn);
        assertTrue(main.isFinishing());
        assertTrue(PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0L) > 0);
        assertTrue(CoachApplication.isReady());
        CourseRecord record = CourseRecordRepository.getDao().load(id);
        assertFalse(record.getIsFinish());
        assertEquals(seconds * 1000L, record.getTime());
        // A partial workout truncates rather than rounding up. For example, 15 s gives 1.818,
        // which becomes 1.
        assertEquals((int) (20.0 / 165 * seconds), record.getCalories());
    }
}
