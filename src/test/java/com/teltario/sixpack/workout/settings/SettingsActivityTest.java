/*
 * Robolectric tests for the settings screen: its reminder list, whose switches write to the
 * reminder repositories, and the voice test, which speaks a phrase and then leads through two
 * dialogs. Each test builds the activity through open(), which idles the main looper so results
 * the screen posts there are on screen before the test reads views. The voice test swaps RxJava
 * schedulers to control time, so the @After reset has to run after every test, or the handlers
 * would carry into the next one.
 */
package com.teltario.sixpack.workout.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.settings.lv.GrowthRecordingAdapter;
import com.teltario.sixpack.workout.util.PrefsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void resetRx() {
        // Clears any scheduler handlers a test installed, so later tests get the default Rx
        // schedulers again.
        RxJavaPlugins.reset();
    }

    static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs the main-thread work queued during setup, so the reminder rows are bound before the
        // test looks for them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void toggleFirstSwitch(SettingsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_reminder_list);
        // The switch is reached through the first visible child row, so this needs at least one
        // row already laid out; open() provides that.
        list.getChildAt(0).findViewById(R.id.reminder_switch).performClick();
    }

    @Test
    public void growthListStartsWithNoRows() {
        assertEquals(0, new GrowthRecordingAdapter().getItemCount());
    }

    @Test
    public void switchingAReminderOffStoresIt() {
        SettingsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_reminder_list);
        // Checks first that row 0 is the reminder stored with id 1, shown at 20:00, so the later
        // repository lookup by id 1 reads the same reminder the switch changed.
        assertEquals("20:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_remind_time)).getText().toString());
        toggleFirstSwitch(activity);
        assertFalse(ReminderClassRepository.findById(1).getIsChecked());
    }

    @Test
    public void switchingOnAReminderWithNoDaysChecksAllSeven() {
        // Unchecks every day of reminder 1 and stores the reminder as off, so switching it on
        // starts from a reminder with no days at all.
        List<ReminderDetail> details = ReminderDetailRepository.getByRemindId(1);
        for (ReminderDetail detail : details) {
            detail.setIsChecked(false);
        }
        ReminderDetailRepository.getDao().updateInTx(details);
        ReminderClassRepository.updateClass(1, 20, 0, false, 0);

        toggleFirstSwitch(open());
        // Switching on a reminder with no days turns it on and also marks every one of its day
        // rows as checked.
        assertTrue(ReminderClassRepository.findById(1).getIsChecked());
        for (ReminderDetail detail : ReminderDetailRepository.getByRemindId(1)) {
            assertTrue(detail.getIsChecked());
        }
    }

    static DialogFragment shownDialog(SettingsActivity activity) {
        List<android.support.v4.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // Takes the newest fragment in the manager, which is the dialog shown most recently; this
        // relies on the manager listing fragments in the order they were added.
        return (DialogFragment) shown.get(shown.size() - 1);
    }

    @Test
    public void testVoiceAsksIfHeardThenHandsOnToEngineSettings() {
        TestScheduler clock = new TestScheduler();
        // The delay before the "did you hear it" dialog runs on the computation scheduler, so a
        // TestScheduler lets the test move time forward by hand; io work runs in line.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PackageInfo googleTts = new PackageInfo();
        // Registers a package with this name, so the screen finds that speech engine installed on
        // the device.
        googleTts.packageName = "com.google.android.tts";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(googleTts);

        SettingsActivity activity = open();
        activity.findViewById(R.id.voice_option_test).performClick();
        ShadowLooper.idleMainLooper();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never calls its init listener by itself, so the test reports a
        // successful init to make the screen speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(activity.getString(R.string.personal_test_voice), shadowOf(tts).getLastSpokenText());
        // Three seconds of virtual time must pass before the first dialog appears; the idle after
        // it delivers the result to the main thread.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        DialogFragment heard = shownDialog(activity);
        assertEquals(activity.getString(R.string.personal_test_notice_content),
                ((TextView) heard.getView().findViewById(R.id.personal_dialog_msg)).getText().toString());
        // Cancel means the user did not hear the phrase: the screen stores the TTS-enabled flag as
        // false and opens a second dialog that offers the engine settings.
        heard.getView().findViewById(R.id.personal_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(PrefsManager.getInstance().getBoolean("KEY_LANGUAGE_TTS_ISENABLE", true));

        DialogFragment engine = shownDialog(activity);
        assertEquals(activity.getString(R.string.personal_notice_select_engine_content),
                ((TextView) engine.getView().findViewById(R.id.personal_dialog_msg)).getText().toString());
        engine.getView().findViewById(R.id.personal_dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the second dialog starts the system text-to-speech settings through their
        // intent action.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
