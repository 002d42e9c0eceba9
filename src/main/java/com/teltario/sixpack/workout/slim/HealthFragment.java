/*
 * Shows the user's weight history as a line chart, plus a BMI gauge and body figures. initData
 * builds the chart with three zero-filled data sets spread over the past seven days and fills the
 * shared dates list. showWeights and showUser, the view contract entry points, then fill the chart
 * and the text views. showWeights replaces both the chart entries and the dates list, and
 * formatAxisLabel reads that list back to turn each x index into a MM/dd label, so the list must
 * cover every labelled x value. add handles taps on the add icon and the BMI label.
 */
package com.teltario.sixpack.workout.slim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseFragment;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.main.model.DayProgress;
import com.teltario.sixpack.workout.slim.contract.ChartContract;
import com.teltario.sixpack.workout.slim.presenter.ChartPresenter;
import com.teltario.sixpack.workout.slim.view.AddWeightDialog;
import com.teltario.sixpack.workout.slim.view.GradientProgress;
import com.teltario.sixpack.workout.slim.view.chart.AxisValueFormatter;
import com.teltario.sixpack.workout.slim.view.chart.Entry;
import com.teltario.sixpack.workout.slim.view.chart.LineChart;
import com.teltario.sixpack.workout.slim.view.chart.LineData;
import com.teltario.sixpack.workout.slim.view.chart.LineDataSet;
import com.teltario.sixpack.workout.slim.view.chart.XAxis;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.Navigator;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.util.tracking.EventTracker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFragment extends BaseFragment implements com.a.a.a.b_2, ChartContract.ChartViewContract, AxisValueFormatter {

    /**
     * Measures text with a fresh Paint at a text size of 20 pixels and returns its bounds. Only
     * the width is used, to set the start margin of the chart unit label.
     */
    private static Rect measureText(String text) {
        Paint paint = new Paint();
        paint.setTextSize(20);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * These fields are filled by HealthFragment_ViewBinding and set back to null by its unbind, so
     * they are only usable while the view is bound.
     */
    @BindView(R.id.line_chart) LineChart mChart;
    @BindView(R.id.progress) GradientProgress mProgress;
    @BindView(R.id.iv_gender) ImageView mGender;
    @BindView(R.id.tv_weight) TextView mWeight;
    @BindView(R.id.tv_height) TextView mHeight;
    @BindView(R.id.tv_health_range) TextView mHealthRange;
    /**
     * Despite the view id, this view shows the lowest weight from showWeights, and mHeaviest shows
     * the highest.
     */
    @BindView(R.id.tv_hightest) TextView mLightest;
    @BindView(R.id.tv_heavies) TextView mHeaviest;
    @BindView(R.id.tv_current_weight) TextView mCurrentWeight;
    @BindView(R.id.tv_weight_unit) TextView mWeightUnit;
    @BindView(R.id.tv_height_unit) TextView mHeightUnit;
    @BindView(R.id.tv_char_unit) TextView mChartUnit;
    @BindView(R.id.tv_height_child) TextView mChildHeight;
    @BindView(R.id.tv_height_child_unit) TextView mChildHeigtUnit;
    /**
     * A fixed pattern is used both for axis labels and for the log lines in showWeights.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    /**
     * Holds one date per x index, read by position in formatAxisLabel; initData fills it with
     * seven days and showWeights replaces it.
     */
    ArrayList<Date> dates = new ArrayList<>();

    @Override protected final int getLayoutId() {
        return R.layout.frag_health;
    }

    @Override protected final MvpContract.MvpPresenter createPresenter() {
        return new ChartPresenter();
    }

    /**
     * Sets up axis styling, then installs placeholder data so that showWeights can later reuse the
     * three data sets through mChart.getData().
     */
    @Override protected final void initData() {
        mChart.setExtraBottomOffset(5);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getXAxis().keepLabelsInside();

        mChart.setPinchZoom(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.position = XAxis.XAxisPosition.b;

        xAxis.axisLineColor = Color.parseColor("#FFEDEDED");
        xAxis.setLabelColor(CoachApplication.getInstance().getResources().getColor(R.color.COLOR_BEC9CE));
        xAxis.showAxisLine();
        xAxis.setDrawGridLines(true);
        xAxis.gridColor = Color.parseColor("#FFF2F2F5");
        xAxis.useWholeSteps();

        xAxis.showLabels();

        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().axisLineColor = Color.parseColor("#FFEDEDED");
        mChart.getAxisLeft().setLabelColor(Color.parseColor("#FFBEC9CE"));
        mChart.getAxisLeft().showAxisLine();
        mChart.getAxisLeft().showLabels();

        mChart.getAxisRight().disable();
        mChart.getDescription().disable();
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        mChart.getLegend().disable();

        // Three placeholder series of zeros, one point per day, so the chart has seven x positions
        // before any weights arrive.
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        // i runs from 0, six days ago, to 6, now. The int product 86,400,000 × 6 = 518,400,000
        // still fits in an int.
        for (int i = 0; i < 7; i++) {
            dates.add(new Date(System.currentTimeMillis() - (24 * 3600 * 1000) * (6 - i)));
            values1.add(new Entry(i, 0));
            values2.add(new Entry(i, 0));
            values3.add(new Entry(i, 0));
        }

        // set1 later becomes the filled background, set2 the visible weight line with values and
        // circles, and set3 stays at zero to hold the x range; for now all three have zero line
        // width.
        LineDataSet set1 = new LineDataSet(values1, "set0");
        set1.setLineWidth(0f);
        set1.setDrawValues(false);
        set1.drawCircles = false;
        set1.hideCircleHole();
        set1.drawMode = LineDataSet.DrawMode.d;

        LineDataSet set2 = new LineDataSet(values2, "set1");
        set2.setLineWidth(0f);
        set2.setDrawValues(false);
        set2.drawCircles = false;
        set2.drawMode = LineDataSet.DrawMode.d;
        set2.hideCircleHole();

        LineDataSet set3 = new LineDataSet(values3, "set2");
        set3.setLineWidth(0f);
        set3.setDrawValues(false);
        set3.hideCircleHole();
        set3.drawCircles = false;

        LineData data = new LineData(set1, set2, set3);

        // Routes x-axis labels to formatAxisLabel, which depends on the dates list built above.
        mChart.getXAxis().setFormatter(this);

        mChart.getXAxis().labelEveryUnit();
        mChart.refreshData();
        // The y-axis starts at 0 to 80 until showWeights sets a range from the actual weights.
        mChart.getAxisLeft().setMin(0f);
        mChart.getAxisLeft().setMax(80f);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
        // Margin = width of "80" at 20 px + 22 dp, sized to the top axis label for the initial
        // maximum of 80.
        layoutParams.setMarginStart((measureText("80").width() + ResourceHelper.dpToPx(22f)));

        mChart.setData(data);
        mChart.refreshData();
    }

    @Override public final String formatAxisLabel(float axisValue) {
        // The cast truncates, so 6.0 reads dates.get(6); a value past the end of dates throws
        // IndexOutOfBoundsException.
        return dateFormat.format(dates.get((int) axisValue));
    }

    @Override public final Context getViewContext() {
        return getActivity();
    }

    @Override public final void showWeights(List<DayWeight> dayWeights) {
        // A null or empty list leaves the chart and labels unchanged.
        if (dayWeights == null || dayWeights.size() == 0) {
            return;
        }
        float largest = dayWeights.get(0).getWeight();
        float lowest = dayWeights.get(0).getWeight();
        float currentWeight = 0;
        long timeNow = System.currentTimeMillis();
        // Tracks the weight dated nearest to now. Because the test below is <=, a tie goes to the
        // later list entry. The first iteration always matches, since its distance equals this
        // starting value, so currentWeight always comes from the list.
        long closestDistance = Math.abs(dayWeights.get(0).getDate().getTime() - timeNow);
        for (int i = 0; i < dayWeights.size(); i++) {
            Logger.log(dateFormat.format(dayWeights.get(i).getDate()));
            float weight = dayWeights.get(i).getWeight();
            largest = Math.max(largest, weight);
            lowest = Math.min(lowest, weight);
            long distance = Math.abs(dayWeights.get(i).getDate().getTime() - timeNow);
            if (distance <= closestDistance) {
                currentWeight = weight;
                closestDistance = distance;
            }
        }
        // new BigDecimal(float) takes the exact binary value before rounding half up to two
        // places; for example, 72.125f becomes 72.13.
        BigDecimal lowestRounded = new BigDecimal(lowest);
        lowestRounded = lowestRounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        mLightest.setText(String.valueOf(lowestRounded.doubleValue()));

        BigDecimal largestRounded = new BigDecimal(largest);
        largestRounded = largestRounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        mHeaviest.setText(String.valueOf(largestRounded.doubleValue()));

        BigDecimal currentRounded = new BigDecimal(currentWeight);
        currentRounded = currentRounded.setScale(2, BigDecimal.ROUND_HALF_UP);
        mCurrentWeight.setText(String.valueOf(currentRounded.doubleValue()));


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
        // Resizes the unit label's margin from the text now shown as the heaviest weight.
        layoutParams.setMarginStart((measureText(mHeaviest.getText().toString()).width() + ResourceHelper.dpToPx(22f)));

        // Reuses the sets installed by initData, so initData must have run before this call.
        final LineDataSet set1 = mChart.getData().getSet(0);
        final LineDataSet set2 = mChart.getData().getSet(1);
        final LineDataSet set3 = mChart.getData().getSet(2);

        List<Entry> valus1 = set1.getEntries();
        List<Entry> valus2 = set2.getEntries();
        List<Entry> valus3 = set3.getEntries();
        // Only sets 1 and 2 are cleared here. Set 3 is rebuilt below to span the label dates.
        valus1.clear();
        valus2.clear();

        ArrayList<Date> labelDates = new ArrayList<>();
        for (int i = 0; i < dayWeights.size(); i++) {
            DayWeight dayWeight = dayWeights.get(i);

            // x is the list position, not the date, so list order decides left-to-right order. The
            // same Entry object goes into both set1 and set2.
            Entry entry = new Entry(i, dayWeight.getWeight());
            valus1.add(entry);
            valus2.add(entry);
            labelDates.add(dayWeight.getDate());
        }

        // pad the x axis labels to at least one week
        int size = labelDates.size();
        if (size < 7) {
            // Pads with days after the last weight. For example, three weights ending on day D add
            // D+1 through D+4, giving seven labels.
            long lastTime = labelDates.get(size - 1).getTime();
            for (int i = 0; i < 7 - size; i++) {
                labelDates.add(new Date(lastTime + (i + 1) * (24 * 3600 * 1000L)));
            }
        }
        // Set 3 gets one zero entry per label date, so it spans the same x range as the dates, a
        // week or one entry per weight, whatever list of weights was shown before.
        valus3.clear();
        for (int i = 0; i < labelDates.size(); i++) {
            valus3.add(new Entry(i, 0));
        }
        dates.clear();
        dates.addAll(labelDates);

        // Styles set2 as the visible weight line with value labels and filled circles.
        set2.setColor(Color.parseColor("#FFFF7178"));
        set2.setLineWidth(2f);
        set2.setDrawValues(true);
        set2.setFormatter(new ChartLabelFormatter(this));
        set2.setValueColor(CoachApplication.getInstance().getResources().getColor(R.color.COLOR_7C8499));
        set2.showCircleHole();
        set2.drawCircles = true;
        set2.circleHoleColor = (Color.parseColor("#FFFF7178"));
        int fillColor = Color.parseColor("#FFFF7178");
        // circleColors may not exist yet; it is replaced with a single colour so every circle uses
        // it.
        if (set2.circleColors == null) set2.circleColors = new ArrayList<>();
        set2.circleColors.clear();
        set2.circleColors.add(fillColor);
        set2.circleRadius = (ResourceHelper.dpToPx(4f));

        set2.setEntries(valus2);

        // Styles set1 as a wide white line with a drawable fill beneath it, and no circles or
        // values.
        set1.setColor(0xFFFFFFFF);
        set1.setLineWidth(6f);
        set1.setDrawValues(false);
        set1.drawCircles = false;
        set1.drawFill = true;
        set1.setFill(CoachApplication.getInstance().getResources().getDrawable(R.drawable.shape_health_chart_bg));
        set1.setEntries(valus1);

        set3.setEntries(valus3);

        // Wraps the same three set objects, with updated entries, in a new LineData.
        LineData data = new LineData(set1, set2, set3);

        // Pads the y range around the data. For example, a lowest weight of 60 and a largest of 75
        // give an axis from 30 to 90.
        mChart.getAxisLeft().setMin(lowest * 0.5f);
        mChart.getAxisLeft().setMax(largest * 1.2f);
        mChart.setData(data);
        mChart.refreshData();
        // At most 6 x units, that is seven points, are visible at once, and scrollToEnd brings the
        // latest points into view.
        mChart.setVisibleXRangeMaximum(6f);
        mChart.scrollToEnd();
        // The zoom is applied only when there are two or more weights.
        if (set2.getEntryCount() >= 2) mChart.zoom(1.01f, 1f, 2f, 0f);
        mChart.invalidate();
    }

    /**
     * Reads user directly, so it must not be null. The weight and height strings are parsed as
     * numbers, and a non-numeric value throws NumberFormatException.
     */
    @Override public final void showUser(FitnessUser user) {
        // Gender 0 selects image level 3 and gender 1 selects level 2; any other value leaves the
        // icon as it is.
        if (user.getGender() == 0) {
            mGender.setImageLevel(3);
        }
        if (user.getGender() == 1) {
            mGender.setImageLevel(2);
        }

        // The gauge runs from 15 to 40, with split points at the same 18.5, 24 and 30 bands used
        // for the BMI text below.
        ArrayList<Float> splits = new ArrayList<>();
        splits.add(18.5f);
        splits.add(24.0f);
        splits.add(30.0f);


        mProgress.setMaxProgress(40);
        mProgress.setStartProgress(15);
        mProgress.setSplitPoint(splits);

        // Weight is shown even when no height is set. Any unit other than 0 displays pounds
        // converted from the stored value.
        if (!TextUtils.isEmpty(user.getWeight())) {
            if (user.getWeightUnit() == 0) {

                // new BigDecimal(String) keeps the decimal digits as written before rounding to
                // two places.
                BigDecimal weight = new BigDecimal(user.getWeight());
                weight = weight.setScale(2, BigDecimal.ROUND_HALF_UP);
                mWeight.setText(String.valueOf(weight.doubleValue()));
                mWeightUnit.setText(R.string.common_weight_unit);

            } else {
                // The stored weight is treated as kilograms and converted only for display.
                float kg = Float.parseFloat(user.getWeight());

                double lb = UnitConverter.kgToLb(kg);

                BigDecimal weight = new BigDecimal(lb);
                weight = weight.setScale(2, BigDecimal.ROUND_HALF_UP);
                mWeight.setText(String.valueOf(weight.doubleValue()));
                mWeightUnit.setText(R.string.common_lb);
            }
        }


        // BMI, the height display and the healthy range all need both height and weight.
        if (!TextUtils.isEmpty(user.getHeight())
                && !TextUtils.isEmpty(user.getWeight())) {
            float weight = Float.parseFloat(user.getWeight());
            // The stored height is in centimetres and is converted to metres for BMI = kg / m².
            float height = Float.parseFloat(user.getHeight()) / 100f;

            float bmi = 0.0f;
            // A zero height gives a BMI of 0, which falls into the first band.
            if (Math.pow(height, 2) == 0) {
                bmi = 0.0f;
            } else {
                bmi = (float) (weight / Math.pow(height, 2));
            }
            // For example, 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.86, which is under 24 and so
            // shows the healthy text.
            if (bmi < 18.5) {
                mProgress.setDes(CoachApplication.getInstance().getString(R.string.light));
            } else if (bmi < 24) {
                mProgress.setDes(CoachApplication.getInstance().getString(R.string.healthy));
            } else if (bmi < 30) {
                mProgress.setDes(CoachApplication.getInstance().getString(R.string.overweight));
            } else {
                mProgress.setDes(CoachApplication.getInstance().getString(R.string.obese));
            }


            mProgress.setProgress(bmi);


            // Writes the same weight text and unit as the block above.
            if (user.getWeightUnit() == 0) {

                BigDecimal bigDecimal = new BigDecimal(user.getWeight());
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                mWeight.setText(String.valueOf(bigDecimal.doubleValue()));
                mWeightUnit.setText(R.string.common_weight_unit);

            } else {
                float kg = Float.parseFloat(user.getWeight());

                double lb = UnitConverter.kgToLb(kg);

                BigDecimal bigDecimal = new BigDecimal(lb);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                mWeight.setText(String.valueOf(bigDecimal.doubleValue()));
                mWeightUnit.setText(R.string.common_lb);
            }


            // Metric shows a single height field and hides the second height field with its unit.
            if (user.getHeightUnit() == 0) {
                double cm = new BigDecimal(user.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.GONE);
                mChildHeigtUnit.setVisibility(View.GONE);
                mHeight.setText(String.valueOf(cm));
                mHeightUnit.setText(R.string.common_height_unit);
            } else {
                // Imperial splits inches into whole feet and remaining inches. For example, 68.9
                // inches shows 5 in mHeight and 8.9 in mChildHeight.
                double inches = new BigDecimal(UnitConverter.cmToInches(Float.parseFloat(user.getHeight()))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.VISIBLE);
                mChildHeigtUnit.setVisibility(View.VISIBLE);
                mHeight.setText(String.valueOf((int) (inches/12)));
                mHeightUnit.setText(R.string.common_fit);
                mChildHeight.setText(String.valueOf(new BigDecimal(inches%12.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
                mChildHeigtUnit.setText(R.string.common_in_);
            }


            // The range is the weight that gives BMI 18.5 and 24 at this height. At 175 cm that is
            // 18.5 × 3.0625 = 56.66 and 24 × 3.0625 = 73.5, each followed by the unit string.
            if (user.getWeightUnit() == 0) {
                double startW = new BigDecimal((18.5 * Math.pow((Float.parseFloat(user.getHeight()) / 100f), 2))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double endW = new BigDecimal((24.0 * Math.pow((Float.parseFloat(user.getHeight()) / 100f), 2))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String s = CoachApplication.getInstance().getString(R.string.common_weight_unit);
                mHealthRange.setText(String.valueOf(startW).concat(s).concat("-").concat(String.valueOf(endW)).concat(s));
            } else {
                double startW = new BigDecimal(UnitConverter.kgToLb((float) (18.5 * Math.pow((Float.parseFloat(user.getHeight()) / 100f), 2)))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double endW = new BigDecimal(UnitConverter.kgToLb((float) (24.0 * Math.pow((Float.parseFloat(user.getHeight()) / 100f), 2)))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String s = CoachApplication.getInstance().getString(R.string.common_lb);
                mHealthRange.setText(String.valueOf(startW).concat(s).concat("-").concat(String.valueOf(endW)).concat(s));
            }
        }
    }

    /**
     * Shared handler for both bound views, dispatched on view id. The add icon logs a tracking
     * event and opens the weight dialog; the BMI label opens SlimActivity.
     */
    @OnClick({R.id.iv_add, R.id.tv_bim}) void add(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                EventTracker.dispatch("click_weight_chart");
                new AddWeightDialog().show(getFragmentManager(), "");
                break;
            case R.id.tv_bim:
                Navigator.navigate(getActivity(), SlimActivity.class, null);
                break;
        }

    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts SHOW_RATE only when the host activity was started with a COMPLETE_COURSE extra, and
     * returns false in every case.
     */
    @Override public final boolean onBackPressed() {
        if (getActivity() != null) {
            DayProgress dayProgress = (DayProgress) getActivity().getIntent().getSerializableExtra("COMPLETE_COURSE");
            if (dayProgress != null) {
                EventBusHelper.post("SHOW_RATE");
            }
        }
        return false;
    }
}
