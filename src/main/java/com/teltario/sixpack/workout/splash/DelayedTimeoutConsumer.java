package com.teltario.sixpack.workout.splash;

import io.reactivex.functions.Consumer;

/**
 * Same rule as the main timeout, for the shorter countdown: finishScreen runs only on 0.
 */
final class DelayedTimeoutConsumer implements Consumer {
    private final SplashContract.SplashView view;
    
    DelayedTimeoutConsumer(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        final SplashContract.SplashView currentView = this.view;
        if (((Integer) o).intValue() == 0 && currentView != null)
            currentView.finishScreen();
    }
}
