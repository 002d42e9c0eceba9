/*
 * Holds the two text views of a date cell, bound from tv_sun into mWeek and from tv_sun_date into
 * mDayOfMonth by RecordDateViewHolder_ViewBinding.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class RecordDateViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_sun)
    public TextView mWeek;
    @BindView(R.id.tv_sun_date)
    public TextView mDayOfMonth;

    public RecordDateViewHolder(View itemView) {
        super(itemView);
    }
}
