/*
 * Presenter of the history screen, built directly on the shared BasePresenter, which supplies the
 * model and the view. On start it asks the model for the summary, the calendar records and the
 * first page of the list, passing the current view each time. Later pages come through loadMore.
 */
package com.teltario.sixpack.workout.forging.presenter;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.forging.contract.HistoryContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingHistoryInteractor;

public final class HistoryPresenterImpl extends BasePresenter<HistoryContract.HistoryView, HistoryContract.HistoryModel> implements HistoryContract.HistoryPresenter
{

    @Override
    public final void start()
    {
        // The base start runs before the model calls; a null model skips all loading.
        super.start();
        if (model != null)
        {
            model.loadSummary(getView());
            model.loadCalendarRecords(getView());
            model.loadMore(getView());
        }
    }

    @Override
    public final void loadMore()
    {
        // Loads the next page of the record list, leaving the summary and calendar as they are.
        if (model != null)
        {
            model.loadMore(getView());
        }
    }

    @Override
    public final MvpContract.Startable createModel()
    {
        return new ForgingHistoryInteractor();
    }

}
