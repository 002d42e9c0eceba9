/*
 * View holder whose nested list view rl_list is assigned to mDateList by its Butter Knife binding
 * class.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

class SportRecordCalendarViewHolder extends BaseViewHolder {

    @BindView(R.id.rl_list)
    RecyclerView mDateList;

    protected SportRecordCalendarViewHolder() {
        super(null);
    }
}
