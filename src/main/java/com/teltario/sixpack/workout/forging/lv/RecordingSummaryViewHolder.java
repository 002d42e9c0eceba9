/*
 * Holds the three total text views of a summary row, bound from tv_total, tv_total_days and
 * tv_total_k_cal into mTotalTime, mTotalDays and mTotalKcal.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class RecordingSummaryViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_total)
    public TextView mTotalTime;
    @BindView(R.id.tv_total_days)
    public TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal)
    public TextView mTotalKcal;

    public RecordingSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
