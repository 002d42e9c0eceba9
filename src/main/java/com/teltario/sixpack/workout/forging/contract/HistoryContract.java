/*
 * Contract for the history screen, where the model writes its results straight into the view it is
 * handed instead of returning them. It delivers a summary, a string-keyed map of course records,
 * and pages of day records with end-of-list and loading signals. The presenter runs all three
 * loads on start and only the paging load afterwards.
 */
package com.teltario.sixpack.workout.forging.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.forging.model.CourseRecordItem;
import com.teltario.sixpack.workout.forging.model.TrainingSummary;

import java.util.HashMap;
import java.util.List;

public interface HistoryContract
{

    interface HistoryModel extends MvpContract.Startable
    {

        void loadSummary(HistoryView view);

        void loadCalendarRecords(HistoryView view);

        void loadMore(final HistoryView view);
    }

    interface HistoryView extends MvpContract.MvpView
    {

        void showSummary(TrainingSummary summary);

        void showRecords(HashMap<String, CourseRecord> courseRecords);

        /**
         * Receives the next page of day records for the list.
         */
        void appendRecords(List<CourseRecordItem> weeks);

        void setNoMore();

        void setBottomLoading(boolean loading);

        void showNoMore();
    }

    interface HistoryPresenter extends MvpContract.MvpPresenter<HistoryView>
    {

        void loadMore();

    }
}
