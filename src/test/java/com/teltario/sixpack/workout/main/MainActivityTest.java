/*
 * Drives MainActivity, the home screen, through Robolectric with inline io scheduling and a
 * two-second looper idle after each action. It covers the day plan of the level in GUIDE_PAGE at
 * the progress stored for that level, and exercise taps that open details. It also covers Go on a
 * locked, open or rest day, and the side menu's level change, which rebuilds home. The stored
 * update config decides the badges and the update dialog, and back presses show exit prompts whose
 * buttons finish the app or write prefs.
 */
package com.teltario.sixpack.workout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.forging.ui.ForgingDetails;
import com.teltario.sixpack.workout.forging.ui.ForgingMain;
import com.teltario.sixpack.workout.main.lv.RestViewHolder;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.util.PrefsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void ioInLine() {
        // Inline io work makes the database and config loads finish during setup.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    // The app's prefs and ButterKnife's click debounce outlive a test, so each test sets what it
    // reads and lets the looper run after every click.
    private MainActivity home(int level, int daysDone) {
        // GUIDE_PAGE selects the level. Progress is set only for that level, and the others are
        // set to 0, so values from earlier tests do not leak in.
        PrefsManager.getInstance().putInt("GUIDE_PAGE", level);
        for (int l = 0; l < 3; l++) {
            SportsCourseRepository.setContinuousDays(l, l == level ? daysDone : 0);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Two seconds covers the click debounce and any delayed posts before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Takes the next started activity off the shadow's queue, so a later call sees only newer
        // starts. It returns null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private View page(MainActivity activity, int day) {
        return activity.mContentList.findViewHolderForAdapterPosition(day).itemView;
    }

    @Test
    public void homeShowsThePlanOfTheLevelAtTheCurrentDay() {
        // Five days done at level 1 makes index 5 the current day, so the title reads day 6 of
        // level 2.
        MainActivity activity = home(1, 5);
        assertEquals(30, activity.dayAdapter.getItemCount());
        assertEquals(app.getString(R.string.tool_day_title, 6, 2), activity.mToolTv.getText().toString());
        assertEquals(app.getString(R.string.common_get_started), activity.mTvGo.getText().toString());
        // Index 3 is a rest day, and the content adapter builds a RestViewHolder for its view
        // type.
        assertTrue(activity.dayAdapter.days.get(3).rest);
        assertTrue(activity.contentAdapter.onCreateViewHolder(activity.mContentList,
                activity.contentAdapter.getItemViewType(3)) instanceof RestViewHolder);

        // the card of day 6 lists the exercises of level 1's course 5 with their reps or seconds
        SportsCourse course = SportsCourseRepository.getByType(1).get(5);
        RecyclerView rows = (RecyclerView) page(activity, 5).findViewById(R.id.stage_list);
        assertEquals(course.getExercise().size(), rows.getAdapter().getItemCount());
        String reps = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_action_time)).getText().toString();
        // The row's text must contain the exercise's time value, whether that value counts reps or
        // seconds.
        assertTrue(reps, reps.contains(String.valueOf(course.getExercise().get(1).getTime())));

        // tapping an exercise opens its details at that position
        rows.getChildAt(1).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgingDetails.class.getName(), details.getComponent().getClassName());
        // The position goes in EXTRA_ACTION_DETAILS_POSITION, and it is 1 for the second row.
        assertEquals(1, details.getIntExtra("EXTRA_ACTION_DETAILS_POSITION", -1));

        // tapping a later day shows it, locked; Go there leads back to the current day
        activity.mDayRecycler.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        assertEquals(app.getString(R.string.tool_day_title, 7, 2), activity.mToolTv.getText().toString());
        // A locked day shows coach_ok in place of the start label.
        assertEquals(app.getString(R.string.coach_ok), activity.mTvGo.getText().toString());
        activity.mTvGo.performClick();
        idle();
        assertEquals(app.getString(R.string.tool_day_title, 6, 2), activity.mToolTv.getText().toString());
        // Going back to the current day must not start any activity.
        assertNull(started());
    }

    @Test
    public void goOnAnOpenDayStoresARecordAndStartsTheWorkout() {
        // One day done at level 0 makes index 1 the open current day.
        MainActivity activity = home(0, 1);
        activity.mTvGo.performClick();
        idle();
        assertEquals(ForgingMain.class.getName(), started());
        List<CourseRecord> records = CourseRecordRepository.getDao().loadAll();
        assertEquals(1, records.size());
        CourseRecord record = records.get(0);
        // The stored record is unfinished, with course id 1 and type 0.
        assertEquals(1, record.getCourseId());
        assertEquals(0, record.getCourseType());
        assertFalse(record.getFinish());
        // ForgingState holds the same record that was stored, and CurrentCourse holds that
        // course's exercises.
        assertEquals(record.getId(), ForgingState.getInstance().courseRecord.getId());
        assertEquals(SportsCourseRepository.getByType(0).get(1).getExercise().size(),
                CurrentCourse.getInstance().actions.size());
    }

    @Test
    public void goOnTheCurrentRestDayCountsItAndMovesOn() {
        // At level 0 with three days done, the current index 3 is the rest day. Go counts it as
        // done instead of starting a workout.
        MainActivity activity = home(0, 3);
        activity.mTvGo.performClick();
        idle();
        assertEquals(4, SportsCourseRepository.getContinuousDays(0));
        // The progress becomes 4, so the title moves on to day 5 of level 1.
        assertEquals(app.getString(R.string.tool_day_title, 5, 1), activity.mToolTv.getText().toString());
        assertNull(started());
    }

    @Test
    public void menuButtonOpensTheMenuWhoseLevelItemRebuildsHome() {
        MainActivity activity = home(0, 0);
        activity.findViewById(R.id.iv_sliding_bar_layout).performClick();
        idle();
        View menu = activity.slidingMenu.getMenu();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The plan item starts SelectLevelActivity, which is then built from that same intent.
        menu.findViewById(R.id.tv_select_plan).performClick();
        Intent select = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLevelActivity.class.getName(), select.getComponent().getClassName());

        SelectLevelActivity levels = Robolectric.buildActivity(SelectLevelActivity.class, select).setup().get();
        idle();
        ((RecyclerView) levels.findViewById(R.id.select_plan_recycler))
                .findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking position 2 finishes the chooser and stores GUIDE_PAGE 2.
        assertTrue(levels.isFinishing());
        assertEquals(2, PrefsManager.getInstance().getInt("GUIDE_PAGE", 0));
        idle();
        // After idling, home shows level 2's courses, with the title at day 1 of level 3.
        assertEquals(2, activity.contentAdapter.days.get(0).course.getCourseType());
        assertEquals(app.getString(R.string.tool_day_title, 1, 3), activity.mToolTv.getText().toString());
        // the rebuilt plan keeps one spacing and one page listener
        assertEquals(1, activity.mContentList.getItemDecorationCount());
        // A rebuild that added a second decoration or page listener would fail here.
        assertEquals(1, activity.mContentList.onPageChangedListeners.size());
    }

    @Test
    public void aStoredConfigWithoutAForceVersionIsLoggedNotThrown() {
        List<Throwable> undelivered = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this handler. The list must stay empty when
        // forceVersion is left unset.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        UpdateConfig config = new UpdateConfig();
        config.latestVersion = "5";
        UpdateConfigStore.saveUpdateConfig(config);
        home(0, 0);
        assertTrue(undelivered.isEmpty());
    }

    @Test
    public void aNewerStoredVersionShowsTheBadgesAndOnRequestTheUpdateDialogCountingIt() {
        UpdateConfig config = new UpdateConfig();
        config.latestVersion = "5";
        config.forceVersion = "2";
        config.showDialog = true;
        config.countDialog = 2;
        UpdateConfigStore.saveUpdateConfig(config);
        // The stored latest version "5" is newer, so both badges are visible. No dialog appears
        // until a request comes.
        MainActivity activity = home(0, 0);
        assertEquals(View.VISIBLE, activity.mPointImg.getVisibility());
        assertEquals(View.VISIBLE, activity.menuNewImg.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));

        // The dialog appears only on the "UPDATE_SHOW" post, and showing it raises countDialog
        // from 2 to 3.
        EventBusHelper.post("UPDATE_SHOW");
        idle();
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialog")).getShowsDialog());
        assertEquals(3, UpdateConfigStore.getUpdateConfig().countDialog);
    }

    private DialogFragment back(MainActivity activity) {
        // Back is sent as a down and up key pair, like a real press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // The exit prompts are found under the empty-string tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void backWithoutAWorkoutThisWeekAsksFirstAndStoresTheAnswerForReminders() {
        // These prefs set the case tested here: not the first install, reminder off, and no stored
        // close time.
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", false);
        PrefsManager.getInstance().putBoolean("REST_REMIND", false);
        PrefsManager.getInstance().putLong("CLOSE_APP_TIME", 0L);
        MainActivity activity = home(0, 0);
        DialogFragment prompt = back(activity);
        assertFalse(activity.isFinishing());
        // Closing the prompt keeps the activity open.
        prompt.getView().findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(activity.isFinishing());

        back(activity).getView().findViewById(R.id.tv_below_btn).performClick();
        assertTrue(activity.isFinishing());
        // The lower button finishes the activity and stores a close time after 0.
        assertTrue(PrefsManager.getInstance().getLong("CLOSE_APP_TIME", 0L) > 0);

        // A fresh home gets the prompt again. Its upper button turns REST_REMIND on.
        back(home(0, 0)).getView().findViewById(R.id.tv_above_btn).performClick();
        assertTrue(PrefsManager.getInstance().getBoolean("REST_REMIND", false));
    }

    @Test
    public void backOnTheFirstInstallOffersTheDayOnce() {
        PrefsManager.getInstance().putBoolean("IS_FIRST_OPEN_INSTALL", true);
        MainActivity activity = home(0, 0);
        DialogFragment offer = back(activity);
        // The first-install flag is cleared when the offer appears, so the offer is shown only
        // once.
        assertFalse(PrefsManager.getInstance().getBoolean("IS_FIRST_OPEN_INSTALL", true));
        offer.getView().findViewById(R.id.tv_above_btn).performClick();
        // Accepting the offer starts the workout screen.
        assertEquals(ForgingMain.class.getName(), started());
    }
}
