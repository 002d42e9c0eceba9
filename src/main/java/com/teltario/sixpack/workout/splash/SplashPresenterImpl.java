/*
 * Passes the splash view's requests on to a SplashModelImpl it creates, casting the stored model
 * and view to the splash types. start begins the finish countdown after the base start, and detach
 * disposes all of the model's work. Each call does nothing while model is null.
 */
package com.teltario.sixpack.workout.splash;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;

public final class SplashPresenterImpl extends BasePresenter implements SplashContract.SplashPresenter {

    @Override
    public final void start() {
        super.start();
        if (model != null)
            ((SplashContract.SplashModel) model).scheduleFinish((SplashContract.SplashView) getView());
    }

    @Override
    public final void detach() {
        super.detach();
        if (model != null)
            ((SplashContract.SplashModel) model).cancelAll();
    }

    @Override
    public final void cancelTimer() {
        if (model != null)
        ((SplashContract.SplashModel) model).cancelTimer();
    }

    @Override
    public final void scheduleFinishLater() {
        if (model != null)
        ((SplashContract.SplashModel) model).scheduleFinishLater((SplashContract.SplashView) getView());
    }

    @Override
    public final MvpContract.Startable createModel() {
        return new SplashModelImpl();
    }
}
