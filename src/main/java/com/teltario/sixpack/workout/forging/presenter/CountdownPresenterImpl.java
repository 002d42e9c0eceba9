package com.teltario.sixpack.workout.forging.presenter;

import a.b.b.b_2;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.forging.contract.CountdownContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingStatsInteractor;
import com.teltario.sixpack.workout.util.DateUtils;

public final class CountdownPresenterImpl extends BasePresenterImpl<CountdownContract.CountdownView, CountdownContract.CountdownModel> implements CountdownContract.CountdownPresenter
{

    private b_2 countdownDisposable;

    @Override
    public final void stopCountdownTimer()
    {
        dispose(countdownDisposable);
    }

    @Override
    public final void startCountdown(int duration)
    {
        if (getView() != null)
        {
            dispose(countdownDisposable);
            // Counts from duration + 1 so that after the listener subtracts one, the display
            // starts at duration itself.
            countdownDisposable = DateUtils.countdown(duration + 1).a(new CountdownTickListener(this));
        }
    }

    @Override
    public final MvpContract.Startable createModel()
    {
        return new ForgingStatsInteractor();
    }

    @Override
    public final void onDestroy()
    {
        dispose(countdownDisposable);
    }

}
