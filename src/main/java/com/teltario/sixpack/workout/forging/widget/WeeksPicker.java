/*
 * Dialog with a wheel picker listing the week names from the week string array, preselecting
 * selectedPosition when the view is created. The OK and Cancel buttons both go to onclick, which
 * reads the wheel's position and closes the dialog.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;

public class WeeksPicker extends BaseDialog {

    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;
    private ArrayList<String> weekNames;
    private WeeksPickerListener listener;


    private int selectedPosition;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_weeks_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt on every onViewCreated; the labels keep the order of the resource array.
        weekNames = new ArrayList<>();
        String[] weeks = CoachApplication.getInstance().getResources().getStringArray(R.array.week);
        weekNames.addAll(Arrays.asList(weeks));
        mPicker.setData(weekNames);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);

        // selectedPosition is an index into weekNames, so it must be below the array's length.
        mPicker.setSelectedItemPosition(selectedPosition);
        mPicker.setIndicatorSize(ResourceHelper.dpToPx(1));
        mPicker.setItemSpace(ResourceHelper.dpToPx(50));
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        // Both buttons land here, and the position is read before dismiss while the wheel is still
        // attached.
        mPicker.getCurrentItemPosition();
        if (listener != null) {
            view.getId();
        }
        dismiss();
    }

    public interface WeeksPickerListener {

    }
}
