/*
 * Robolectric tests for the weight screen: the chart of stored weights, the lightest, heaviest and
 * current values, BMI with its band and healthy range, and unit conversion for lb and feet. The
 * helpers seed data first: user() edits and saves the device's user and weight() stores a day
 * weight at midnight. Only after that does open() build WeightActivity and idle the main looper so
 * loaded results appear. Some tests then call the HealthFragment directly, through showWeights and
 * showUser, to drive cases that the stored data cannot produce easily. user, open and text are
 * public static so the dialog tests can share them.
 */
package com.teltario.sixpack.workout.slim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.main.WeightActivity;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.slim.view.GradientProgress;
import com.teltario.sixpack.workout.slim.view.chart.LineChart;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The weight screen; the app's io scheduler runs in line, its main-thread results on idle. */
@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {

    @Before public void setUp() {
        // Io work then runs in the calling thread, so data is loaded during setup and only the
        // main-thread delivery waits for an idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After public void tearDown() {
        RxJavaPlugins.reset();
    }

    public static FitnessUser user(String weight, String height, int weightUnit) {
        // Edits the user already stored for this device instead of creating a new one, so the
        // screen, which looks the user up the same way, sees these values.
        FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance()));
        user.setWeight(weight);
        user.setHeight(height);
        user.setWeightUnit(weightUnit);
        FitnessUserRepository.saveFitnessUser(user);
        return user;
    }

    static void weight(int daysAgo, float kg) {
        // Formatting to a date and parsing it back drops the time of day, so every weight sits at
        // midnight of its day; the long literal keeps daysAgo times a day's milliseconds from
        // overflowing int.
        long day = DateUtils.parseToMillis(DateUtils.formatDate(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        DayWeight w = new DayWeight();
        w.setWeight(kg);
        w.setDate(new Date(day));
        w.setDateTime(day);
        DayWeightRepository.insert(w);
    }

    public static WeightActivity open(Intent intent) {
        WeightActivity activity = Robolectric.buildActivity(WeightActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static String text(WeightActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void twoWeightsOnTwoDaysShowOnChartWithLightestAndHeaviest() {
        user("72.5", "175", 0);
        weight(1, 70f);
        weight(0, 72.5f);
        WeightActivity activity = open(null);
        LineChart chart = activity.findViewById(R.id.line_chart);
        GradientProgress bmi = activity.findViewById(R.id.progress);

        // Set 1 of the chart holds one entry for each stored day, two here.
        assertEquals(2, chart.getData().getSet(1).getEntryCount());
        // tv_hightest shows the lowest stored weight and tv_heavies the current one, 72.5, which
        // is also the user's weight.
        assertEquals("70.0", text(activity, R.id.tv_hightest));
        assertEquals("72.5", text(activity, R.id.tv_heavies));
        assertEquals("72.5", text(activity, R.id.tv_current_weight));
        assertEquals("72.5", text(activity, R.id.tv_weight));
        assertEquals("175.0", text(activity, R.id.tv_height));
        // BMI is 72.5 / 1.75² = 72.5 / 3.0625 ≈ 23.67, shown to one decimal as 23.7.
        assertEquals(23.7f, bmi.getProgress(), 0f);
        assertEquals(activity.getString(R.string.healthy), bmi.getDes());
        // The range is BMI 18.5 to 24 at this height: 18.5 × 3.0625 = 56.656, so 56.66 kg, and 24
        // × 3.0625 = 73.5 kg.
        assertEquals("56.66kg-73.5kg", text(activity, R.id.tv_health_range));
    }

    @Test
    public void lbUserSeesWeightRangeAndHeightInTheirUnits() {
        FitnessUser user = user("72.5", "180", 1);
        user.setHeightUnit(1);
        FitnessUserRepository.saveFitnessUser(user);
        weight(1, 70f);
        weight(0, 72.5f);
        WeightActivity activity = open(null);

        // The stored 72.5 kg is shown in lb: 72.5 / 0.4536 ≈ 159.83, so 159.8.
        assertEquals("159.8", text(activity, R.id.tv_weight));
        assertEquals("lb", text(activity, R.id.tv_weight_unit));
        // At 1.8 m the range is 18.5 × 3.24 = 59.94 kg and 24 × 3.24 = 77.76 kg, which convert to
        // 132.1 lb and 171.4 lb.
        assertEquals("132.1lb-171.4lb", text(activity, R.id.tv_health_range));
        assertEquals("5", text(activity, R.id.tv_height));
        // 180 cm / 2.54 ≈ 70.87 inches, split into 5 feet and 10.87 inches, shown as 10.9.
        assertEquals("10.9", text(activity, R.id.tv_height_child));
    }

    @Test
    public void fewerWeightsAfterAWeekOfThemKeepTheChartToTheirDates() {
        // The fragment is reached as the first one in the activity's manager, so its view-level
        // methods can be called with made-up lists.
        HealthFragment fragment = (HealthFragment) open(null).getSupportFragmentManager().getFragments().get(0);
        List<DayWeight> weights = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            DayWeight w = new DayWeight();
            w.setWeight(70f + i);
            w.setDate(new Date(System.currentTimeMillis() - (8 - i) * 86400000L));
            weights.add(w);
        }
        fragment.showWeights(weights);
        // Eight weights are shown first and then only three; the chart must then span just these
        // three days plus padding, not keep the earlier range.
        fragment.showWeights(weights.subList(0, 3));
        // three weights and four padding days
        assertEquals(7, fragment.mChart.getData().getSet(2).getEntryCount());
    }

    /** Where the bar image is drawn, after measuring with this height. */
    static float barTop(GradientProgress bar, int heightSpec) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), heightSpec);
        bar.layout(0, 0, 600, bar.getMeasuredHeight());
        final float[] top = new float[1];
        bar.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override public void drawBitmap(Bitmap bitmap, float left, float y, Paint paint) {
                // Records the y at which the bar image is drawn; this needs the bar to draw its
                // image through drawBitmap with these four arguments.
                top[0] = y;
            }
        });
        return top[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bmiBarLeavesRoomForItsLabelsAtAFixedHeightToo() {
        WeightActivity activity = open(null);
        GradientProgress fixed = new GradientProgress(activity);
        GradientProgress wrapped = new GradientProgress(activity);
        float wrappedTop = barTop(wrapped, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The fixed spec is given exactly the height the wrapped bar measured to, so the two bars
        // can differ only in how they place the image inside it.
        float fixedTop = barTop(fixed, View.MeasureSpec.makeMeasureSpec(wrapped.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        assertEquals(wrappedTop, fixedTop, 0f);
    }

    @Test
    public void bmiBandsStartAt18_5And24And30() {
        HealthFragment fragment = (HealthFragment) open(null).getSupportFragmentManager().getFragments().get(0);
        String[] bmis = {"18.4", "18.5", "24", "30"};
        int[] bands = {R.string.light, R.string.healthy, R.string.overweight, R.string.obese};
        for (int i = 0; i < bmis.length; i++) {
            FitnessUser user = new FitnessUser();
            user.setWeight(bmis[i]);
            // With a height of 100 cm, BMI equals the weight, so each weight string is the BMI
            // under test, at and just below each band edge.
            user.setHeight("100");
            fragment.showUser(user);
            assertEquals(bmis[i], fragment.getString(bands[i]), fragment.mProgress.getDes());
        }
    }

    @Test
    public void backAfterWorkoutPostsRatePromptAndTheDayToHome() {
        final List<Object> posted = new ArrayList<>();
        Object home = new Object() {
            @Subscribe public void onAction(String action) {
                posted.add(action);
            }

            @Subscribe public void onDay(DayProgress day) {
                posted.add(day);
            }
        };
        WeightActivity activity = open(new Intent(CoachApplication.getInstance(), WeightActivity.class)
                .putExtra("COMPLETE_COURSE", new DayProgress()));
        // Registered only after the activity is open, so only what is posted during back is
        // recorded.
        EventBusHelper.register(home);
        activity.onBackPressed();
        EventBusHelper.unregister(home);

        assertEquals(2, posted.size());
        assertTrue(posted.get(0) instanceof DayProgress);
        // The day comes first and the rate prompt second; the activity then finishes.
        assertEquals("SHOW_RATE", posted.get(1));
        assertTrue(activity.isFinishing());
    }
}
