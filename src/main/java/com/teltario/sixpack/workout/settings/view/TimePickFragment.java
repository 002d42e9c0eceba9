/*
 * Dialog with two cyclic wheels for choosing a time as zero-padded text. onViewCreated fills the
 * hour wheel with "00" to "23" and the minute wheel with "00" to "59". The wheels start at
 * selectedHour and selectedMinute, which callers set before the view is built. Pressing OK reports
 * the strings under both wheels to the listener, and both buttons dismiss the dialog.
 */
package com.teltario.sixpack.workout.settings.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

public class TimePickFragment extends BaseDialog {

    @BindView(R.id.wheel_hour)
    WheelPicker hourPicker;
    @BindView(R.id.wheel_minute)
    WheelPicker minutePicker;

    private ArrayList<String> hours;
    private ArrayList<String> minutes;

    /**
     * Used as a wheel position; because each list index equals its value, 7 starts the hour wheel
     * on "07".
     */
    public int selectedHour;
    public int selectedMinute;

    public TimePickListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.frag_time_pick;
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onClick(View v) {
        // Only OK has a case; cancel falls through to the dismiss below without calling the
        // listener.
        switch (v.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    int selHourPos = hourPicker.getCurrentItemPosition();
                    int selMinPos = minutePicker.getCurrentItemPosition();
                    // The positions index the same lists that were given to the wheels, so
                    // position 9 on the minute wheel returns "09".
                    listener.onTimePicked(hours.get(selHourPos), minutes.get(selMinPos));
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Prefixing "0" keeps every entry two characters long: 5 becomes "05", while 10 stays
            // "10".
            if (i <= 9) {
                hourList.add("0".concat(String.valueOf(i)));
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        hours = hourList;

        minutes = TimePickFragment.buildMinuteList();

        hourPicker.setData(hours);
        hourPicker.setIndicator(true);
        hourPicker.setVisibleItemCount(3);
        hourPicker.setAtmospheric(true);
        hourPicker.setCurved(true);
        hourPicker.setSelectedItemPosition(selectedHour);
        hourPicker.setIndicatorSize(ResourceHelper.dpToPx(1));
        hourPicker.setItemSpace(ResourceHelper.dpToPx(50));
        hourPicker.setCyclic(true);

        minutePicker.setData(minutes);
        minutePicker.setIndicator(true);
        minutePicker.setVisibleItemCount(3);
        minutePicker.setAtmospheric(true);
        minutePicker.setCurved(true);
        minutePicker.setSelectedItemPosition(selectedMinute);
        minutePicker.setIndicatorSize(ResourceHelper.dpToPx(1));
        minutePicker.setItemSpace(ResourceHelper.dpToPx(50));
        minutePicker.setCyclic(true);
    }

    public interface TimePickListener {
        void onTimePicked(String hour, String minute);
    }


    /**
     * Same padding rule as the hours, applied over 0 to 59, giving 60 entries.
     */
    private static ArrayList<String> buildMinuteList() {
        ArrayList<String> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                minuteList.add("0".concat(String.valueOf(i)));
            } else {
                minuteList.add(String.valueOf(i));
            }
        }
        return minuteList;
    }
}
