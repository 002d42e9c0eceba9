package com.teltario.sixpack.workout.forging.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.forging.model.DayRecord2;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for the training history screen: summary, course records and calendar.
 */
public interface ReminderContract
{

    /**
     * Each load method reports its results straight to the view it is given.
     */
    interface ReminderModel extends MvpContract.Startable
    {

        void loadSummary(ReminderView view);

        void loadCourseRecords(ReminderView view);

        void loadCalendar(final ReminderView view);
    }

    interface ReminderView extends MvpContract.MvpView
    {

        void showSummary(TrainingSummary summary);

        void showCourseRecords(HashMap<String, CourseRecord> courseRecords);

        /**
         * Receives the day records built for the calendar.
         */
        void showCalendar(List<DayRecord2> weeks);

        void showEmptyState(boolean show);

        void showLoading();

        void hideLoading();
    }

    interface ReminderPresenter extends MvpContract.MvpPresenter<ReminderView>
    {

        void refreshCalendar();

    }
}
