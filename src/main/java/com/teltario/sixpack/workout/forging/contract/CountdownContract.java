/*
 * Contract for a second-by-second countdown: the presenter starts or stops it and reports the
 * remaining seconds, short texts and completion to the view.
 */
package com.teltario.sixpack.workout.forging.contract;

public interface CountdownContract
{

    interface CountdownView extends BaseContract.BaseView
    {

        void showCountdown(int countdown);

        void showText(String text);

        void onCountdownFinished();

    }

    interface CountdownPresenter extends BaseContract.BasePresenter<CountdownView>
    {

        void stopCountdownTimer();

        void startCountdown(int time);

    }

    interface CountdownModel extends BaseContract.BaseModel
    {

    }
}
