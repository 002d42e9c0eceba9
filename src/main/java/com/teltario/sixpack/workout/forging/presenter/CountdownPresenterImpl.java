/*
 * Keeps a single countdown subscription and hands each emitted value to CountdownTickListener,
 * which updates the view and signals the finish. Starting a countdown disposes any running one
 * first, and both stopCountdownTimer and onDestroy dispose it.
 */
package com.teltario.sixpack.workout.forging.presenter;

import io.reactivex.disposables.Disposable;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.forging.contract.CountdownContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingCountdownInteractor;
import com.teltario.sixpack.workout.util.DateUtils;

public final class CountdownPresenterImpl extends BasePresenterImpl<CountdownContract.CountdownView, CountdownContract.CountdownModel> implements CountdownContract.CountdownPresenter
{

    private Disposable countdownDisposable;

    @Override
    public final void stopCountdownTimer()
    {
        dispose(countdownDisposable);
    }

    @Override
    public final void startCountdown(int duration)
    {
        // Without an attached view no countdown starts.
        if (getView() != null)
        {
            dispose(countdownDisposable);
            // Counts from duration + 1 because the listener shows each value minus one; e.g.
            // duration 3 gives values 4 to 0, shown as 3, 2, 1, 0, with the finish at 0.
            countdownDisposable = DateUtils.countdown(duration + 1).subscribe(new CountdownTickListener(this));
        }
    }

    @Override
    public final MvpContract.Startable createModel()
    {
        return new ForgingCountdownInteractor();
    }

    @Override
    public final void onDestroy()
    {
        dispose(countdownDisposable);
    }

}
