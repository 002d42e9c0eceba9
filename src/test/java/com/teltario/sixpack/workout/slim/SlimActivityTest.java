/*
 * Robolectric tests for the body-data screen, where the user enters weight and height in kg/lb and
 * cm/feet-and-inches and saves them. A fresh activity is built for each test. Typing sets the
 * fields, and clicks on the unit and gender buttons convert what has been typed. Saving stores the
 * user in kg and cm and adds a day weight. Values out of range show an error and leave the save
 * icon at drawable level 1, and a save then does nothing.
 */
package com.teltario.sixpack.workout.slim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.util.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app starts with a male user in kg and cm, without weight or height. */
@RunWith(RobolectricTestRunner.class)
public class SlimActivityTest {

    /**
     * Rebuilt in setUp, so each test starts from the stored user with no weight or height.
     */
    SlimActivity activity;

    @Before public void setUp() {
        activity = Robolectric.buildActivity(SlimActivity.class).setup().get();
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Idles after the click, as ButterKnife's click guard re-arms on the main looper. */
    void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int saveLevel() {
        // The save icon's drawable level is 1 while a value is invalid and 2 once all values are
        // valid, as the tests assert.
        return ((ImageView) activity.findViewById(R.id.iv_save)).getDrawable().getLevel();
    }

    @Test
    public void bodyDataInFeetInchesAndLbIsStoredAsCmAndKg() {
        type(R.id.et_weight, "70");
        type(R.id.et_cm_height, "175");
        click(R.id.rb_lb);
        click(R.id.rb_in);
        // 70 kg / 0.4536 ≈ 154.32 lb, and 175 cm / 2.54 ≈ 68.9 inches, shown as 5 feet and 8.9
        // inches.
        assertEquals("154.3", text(R.id.et_weight));
        assertEquals("5", text(R.id.et_in_height_fit));
        assertEquals("8.9", text(R.id.et_in_height_in));
        click(R.id.rb_female);
        // 5 feet 9 inches is 69 inches, which is 175.26 cm, stored as 175.3; 154.3 lb × 0.4536 ≈
        // 69.99 kg.
        type(R.id.et_in_height_in, "9");
        click(R.id.iv_save);

        FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance()));
        assertTrue(activity.isFinishing());
        assertEquals("69.99", user.getWeight());
        assertEquals("175.3", user.getHeight());
        assertEquals(0, user.getGender());
        // The chosen display units are stored as 1 for lb and for feet, while the values
        // themselves stay in kg and cm.
        assertEquals(1, user.getWeightUnit());
        assertEquals(1, user.getHeightUnit());
        assertEquals(69.99f, DayWeightRepository.getAll().get(0).getWeight(), 0f);
    }

    @Test
    public void aLonePointIsTakenAsBlankWhenGenderOrUnitsChange() {
        // A field holding only "." must not break the conversion on a gender or unit change; it
        // comes back empty.
        type(R.id.et_weight, ".");
        click(R.id.rb_female);
        click(R.id.rb_lb);
        assertEquals("", text(R.id.et_weight));
        type(R.id.et_weight, ".");
        click(R.id.rb_kg);
        assertEquals("", text(R.id.et_weight));
        type(R.id.et_cm_height, ".");
        click(R.id.rb_in);
        assertEquals("", text(R.id.et_in_height_fit));
    }

    @Test
    public void valuesOutOfRangeShowAnErrorAndAreNotSaved() {
        type(R.id.et_weight, "19.9");
        type(R.id.et_cm_height, "175");
        assertFalse(text(R.id.tv_weight_error).isEmpty());
        type(R.id.et_weight, "70");
        type(R.id.et_cm_height, "300.1");
        assertFalse(text(R.id.tv_height_error).isEmpty());
        click(R.id.rb_in);
        // 10 ft 0 in, 5 ft 12 in and 5 ft 3.25 in are all refused; the last shows that fractional
        // inches are limited, since 3.5 is accepted below.
        for (String[] feetInches : new String[][]{{"10", "0"}, {"5", "12"}, {"5", "3.25"}}) {
            type(R.id.et_in_height_fit, feetInches[0]);
            type(R.id.et_in_height_in, feetInches[1]);
            assertFalse(feetInches[0] + " ft " + feetInches[1] + " in", text(R.id.tv_height_error).isEmpty());
            assertEquals(1, saveLevel());
        }
        click(R.id.iv_save);
        // With an error showing, save leaves the activity open and stores nothing.
        assertFalse(activity.isFinishing());
        type(R.id.et_in_height_in, "3.5");
        assertEquals(2, saveLevel());
    }
}
