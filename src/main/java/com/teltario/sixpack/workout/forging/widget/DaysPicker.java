/*
 * Dialog with a wheel picker that offers day counts 1 through 7 and preselects selectedPosition
 * when the view is created. The OK and Cancel buttons both go to onclick, which reads the wheel's
 * current position and closes the dialog.
 */
package com.teltario.sixpack.workout.forging.widget;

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

public class DaysPicker extends BaseDialog {

    @BindView(R.id.wheel_pick)
    WheelPicker mPicker;

    private ArrayList<Integer> days;
    private int selectedPosition;
    private DaysPickerListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.coach_days_picker;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rebuilt on every onViewCreated; index i holds i + 1, so position 0 means 1 day and
        // position 6 means 7.
        days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(i + 1);
        }
        mPicker.setData(days);
        mPicker.setIndicator(true);
        mPicker.setVisibleItemCount(3);
        mPicker.setAtmospheric(true);
        mPicker.setCurved(true);
        mPicker.setIndicatorSize(ResourceHelper.dpToPx(1));
        mPicker.setItemSpace(ResourceHelper.dpToPx(50));
        // selectedPosition is an index into days, from 0 to 6, not a day count.
        mPicker.setSelectedItemPosition(selectedPosition);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    void onclick(View view) {
        // Both buttons land here; the position is read before dismiss, while the wheel is still
        // attached.
        int position = mPicker.getCurrentItemPosition();
        if (listener != null) {
            view.getId();
            days.get(position).intValue();
        }
        dismiss();
    }


    public interface DaysPickerListener {

    }
}
