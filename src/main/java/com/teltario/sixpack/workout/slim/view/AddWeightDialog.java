/*
 * Dialog that records a body weight for a day picked on a horizontal month calendar. A text
 * watcher checks each edit against a kg or lb range and writes an error text. The OK handler
 * refuses to save while that text is non-empty, converts lb to kg, and inserts or updates the
 * day-weight row keyed by the day's normalized millis. When the picked day is today, it also
 * updates or creates the FitnessUser and posts it, then posts "UPDATE_WEIGHT_DIALOG" so the chart
 * reloads. Touches that miss every EditText hide the keyboard.
 */
package com.teltario.sixpack.workout.slim.view;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;
import com.teltario.sixpack.workout.data.course.DayWeightRepository;
import com.teltario.sixpack.workout.data.course.FitnessUserRepository;
import com.teltario.sixpack.workout.data.local.gen.DayWeightDao;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.slim.UnitConverter;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DeviceUtils;
import com.teltario.sixpack.workout.util.tracking.EventTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddWeightDialog extends BaseDialog {
    @BindView(R.id.ll_container)
    public ViewGroup mContainer;
    @BindView(R.id.rg_weight)
    RadioGroup mWeightGroup;
    @BindView(R.id.rb_kg)
    RadioButton mkg;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.rv_week)
    RecyclerView mWeekView;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.tv_weight_error)
    TextView weightError;
    InputMethodManager inputMethodManager;
    /**
     * Same object as calendarAdapter.monthCalendar, so moving it moves the month the adapter
     * draws.
     */
    private Calendar calendar;
    CalendarAdapter calendarAdapter;
    int weightUnit = 0;
    // 0 = kg, 1 = lb
    private HashMap<View, RectF> childBounds;

    /**
     * Collects all descendants depth first, each parent before its children, without the root
     * itself. For a container holding a row that holds an EditText, it returns [row, EditText].
     */
    private List<View> collectChildViews(View view) {
        List<View> childViews = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                childViews.add(childAt);
                childViews.addAll(collectChildViews(childAt));
            }
        }
        return childViews;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.dialog_add_weight;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.fl_pre_month, R.id.fl_next_month})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_pre_month:
                // Shifts the shared calendar back one month, relabels it as yyyy/MM and redraws
                // the adapter; the selected date stays as it was.
                calendar.add(Calendar.MONTH, -1);
                mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.monthCalendar = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.fl_next_month:
                calendar.add(Calendar.MONTH, 1);
                mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.monthCalendar = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ok:
                // The watcher leaves weightError non-empty for an emptied field, a lone "." or an
                // out-of-range value, so any of these stops here. For "." this also keeps
                // Float.valueOf below from throwing.
                if (!TextUtils.isEmpty(weightError.getText().toString())) {
                    Toast.makeText(getContext(), R.string.heath_data_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                EventTracker.dispatch("click_weight_chart_ok");
                // An untouched field has no error text yet, so it gets past the first check and
                // gets the please-input toast here.
                if (!TextUtils.isEmpty(mWeight.getText().toString())) {
                    int year = calendarAdapter.selectedDate.get(Calendar.YEAR);
                    int monthOfYear = calendarAdapter.selectedDate.get(Calendar.MONTH);
                    int dayOfMonth = calendarAdapter.selectedDate.get(Calendar.DATE);
                    Calendar calendar = Calendar.getInstance();
                    // Sets the selected day with hour, minute and second at zero, then round-trips
                    // it through DateUtils so the millis match the DateTime key SlimModel stores
                    // for that day.
                    calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    long parseToMillis = DateUtils.parseToMillis(DateUtils.formatDate(calendar.getTime()));
                    Date date = new Date(parseToMillis);
                    long time = date.getTime();
                    // unique() expects at most one row per DateTime and returns null when none
                    // exists.
                    DayWeight mark = DayWeightRepository.getDao()
                            .queryBuilder()
                            .where(DayWeightDao.Properties.DateTime.eq(time)).build().unique();
                    Float weight = Float.valueOf(mWeight.getText().toString());
                    if (mark == null) {
                        mark = new DayWeight();
                        // Weights are stored in kg: with weightUnit 1 the entry goes through
                        // UnitConverter.lbToKg first.
                        float v = weightUnit == 0 ? weight : UnitConverter.lbToKg(weight);
                        mark.setWeight(v);
                        mark.setDate(date);
                        mark.setDateTime(date.getTime());
                        DayWeightRepository.insert(mark);
                    } else {
                        float v = weightUnit == 0 ? weight : UnitConverter.lbToKg(weight);
                        mark.setWeight(v);
                        mark.setDate(date);
                        mark.setDateTime(date.getTime());
                        DayWeightRepository.saveWeight(mark);
                    }
                    // Only an entry for today's date also changes the user's current weight.
                    if (TextUtils.equals(DateUtils.formatDate(date), DateUtils.formatDate(new Date()))) {
                        FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance()));
                        if (user == null) {
                            user = new FitnessUser();
                            user.setWeight(String.valueOf(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight)));
                            user.setDeviceId(DeviceUtils.getDeviceId(CoachApplication.getInstance()));
                            FitnessUserRepository.insert(user);
                        } else {
                            user.setWeight(String.valueOf(weightUnit == 0 ? weight : UnitConverter.lbToKg(weight)));
                            FitnessUserRepository.saveFitnessUser(user);
                        }
                        // The unit is set after the save call, on the user object that is then
                        // posted to the bus.
                        user.setWeightUnit(weightUnit);
                        EventBusHelper.post(user);
                    }
                    // The dialog closes only on a successful save; the post after it makes
                    // ChartPresenter reload the weights.
                    dismiss();
                    EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
                } else {
                    Toast.makeText(getContext(), CoachApplication.getInstance().getString(R.string.please_input_weight), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes 77% of the screen width, truncated: a screen 1080 px wide gives 831
            // px.
            lp.width = (int) (dm.widthPixels * 0.77d);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mWeekView.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarAdapter();
        mWeekView.setAdapter(calendarAdapter);
        // The adapter's own month calendar, made before its today, so today's cell stays enabled.
        calendar = calendarAdapter.monthCalendar;
        calendarAdapter.onItemClickListener = new DateClickListener(this);
        mMonth.setText(DateUtils.formatDate(calendar.getTime(), "yyyy/MM"));
        // Scrolls to four positions before today's day of month: day 10 gives position 6, and days
        // 1 to 4 give 0.
        mWeekView.scrollToPosition(Math.max(calendar.get(Calendar.DATE) - 4, 0));
        // Today starts as the selected day, so pressing OK without touching the calendar saves for
        // today.
        calendarAdapter.setSelectedDate(Calendar.getInstance());
        mWeightGroup.setOnCheckedChangeListener(new WeightUnitListener(this));
        mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text and a lone "." cannot be parsed, so they count as errors instead of
                // throwing.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.equals(s.toString(), ".")) {
                    float input = Float.parseFloat(s.toString());
                    if (mWeightGroup.getCheckedRadioButtonId() == R.id.rb_kg) {
                        // The bounds are inclusive: 20 and 365 kg pass, while 19.9 kg sets the
                        // error. The range follows the checked radio button, not weightUnit.
                        if (input < 20f || input > 365) {
                            weightError.setText(R.string.heath_data_data_error);
                        } else {
                            weightError.setText(null);
                        }
                    } else {
                        // The lb range is checked the same way, inclusive at 44.09 and 804.68.
                        if (input < 44.09 || input > 804.68) {
                            weightError.setText(R.string.heath_data_data_error);
                        } else {
                            weightError.setText(null);
                        }
                    }
                } else {
                    weightError.setText(R.string.heath_data_data_error);
                }
            }
        });

        // kg is checked in the layout already, so no WeightUnitListener runs and no error shows yet.
        mkg.setChecked(true);

        // Posting defers the focus request and showSoftInput until after the current layout pass,
        // when the field is attached.
        mMonth.post(() -> {
            mWeight.requestFocus();
            inputMethodManager.showSoftInput(AddWeightDialog.this.mWeight, 0);
        });
        // Hide the soft keyboard when a touch does not land on an EditText.
        mContainer.setOnTouchListener((v, event) -> {
            if (childBounds == null) {
                List<View> childViews = collectChildViews(v);
                childBounds = new HashMap<>();
                for (int i = 0; i < childViews.size(); i++) {
                    View child = childViews.get(i);
                    int[] location = new int[2];
                    child.getLocationOnScreen(location);
                    RectF rectF = new
                            RectF(location[0], location[1], location[0] + child.getWidth
                            (), location[1] + child.getHeight());
                    childBounds.put(child, rectF);
                }

            }
            // The loop stops at the first EditText whose rectangle contains the raw touch point.
            // So the keyboard stays up only when such an EditText exists; other matches only leave
            // the flag false.
            boolean inputView = false;
            for (View child : childBounds.keySet()) {
                RectF rectF = childBounds.get(child);
                // The rectangles are in screen coordinates, as are event.getRawX() and getRawY().
                if (rectF.contains(event.getRawX(), event.getRawY())) {
                    if (child instanceof EditText) {
                        inputView = true;
                    } else {
                        inputView = false;
                    }
                }
                if (inputView) {
                    break;
                }
            }
            if (!inputView) {
                inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken
                        (), 0);
            }
            // Returning true consumes every touch on the container itself.
            return true;
        });
    }
}
