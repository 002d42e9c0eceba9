package com.teltario.sixpack.workout.forging.presenter;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.forging.contract.ReminderContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingHistoryPresenter;

/**
 * Presenter for the history screen. It loads the summary, course records and calendar when it
 * starts.
 */
public final class ReminderListPresenter extends BasePresenter<ReminderContract.ReminderView, ReminderContract.ReminderModel> implements ReminderContract.ReminderPresenter
{

    @Override
    public final void start()
    {
        super.start();
        if (model != null)
        {
            ((ReminderContract.ReminderModel) model).loadSummary(getView());
            ((ReminderContract.ReminderModel) model).loadCalendarRecords(getView());
            ((ReminderContract.ReminderModel) model).loadMore(getView());
        }
    }

    @Override
    public final void refreshCalendar()
    {
        // Loads the next page of the record list, leaving the summary and calendar as they are.
        if (model != null)
        {
            ((ReminderContract.ReminderModel) model).loadMore(getView());
        }
    }

    @Override
    public final MvpContract.Startable createModel()
    {
        return new ForgingHistoryPresenter();
    }

}
