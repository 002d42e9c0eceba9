/*
 * Holds the views of a training record row: a group bound as mTitle, a date text, the per-course
 * index, name, calories and time, and per-course totals of calories and time.
 * RecordingTrainingViewHolder_ViewBinding fills all eight fields by id.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class RecordingTrainingViewHolder extends BaseViewHolder {
    /**
     * Bound as a ViewGroup rather than a TextView, and the binding checks for that type.
     */
    @BindView(R.id.fl_group)
    public ViewGroup mTitle;
    @BindView(R.id.tv_data)
    public TextView mDate;

    @BindView(R.id.tv_course_index)
    public TextView mCourseIndex;
    @BindView(R.id.tv_course_name)
    public TextView mCourseName;
    @BindView(R.id.tv_course_k_cal)
    public TextView mCourseKcal;
    @BindView(R.id.tv_course_time)
    public TextView mCourseTime;

    @BindView(R.id.tv_course_total_k_cal)
    public TextView mCourseTotalKcal;
    @BindView(R.id.tv_course_total_time)
    public TextView mCourseTotalTime;

    public RecordingTrainingViewHolder(View itemView) {
        super(itemView);
    }
}
