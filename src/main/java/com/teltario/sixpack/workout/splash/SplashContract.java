/*
 * Declares the splash screen's three roles: the view finishes itself and shows the ad, the
 * presenter forwards timer requests, and the model runs the countdowns and can cancel them.
 */
package com.teltario.sixpack.workout.splash;

import com.teltario.sixpack.workout.coach.MvpContract;

public interface SplashContract extends MvpContract {

    interface SplashPresenter extends MvpContract.MvpPresenter<SplashView> {
        void cancelTimer();
        void scheduleFinishLater();
    }

    interface SplashModel extends MvpContract.Startable {
        void scheduleFinish(SplashView view);
        void scheduleFinishLater(SplashView view);
        void cancelAll();
        void cancelTimer();
    }

    interface SplashView extends MvpContract.MvpView {
        void finishScreen();
        void showSplashAd();
    }
}
