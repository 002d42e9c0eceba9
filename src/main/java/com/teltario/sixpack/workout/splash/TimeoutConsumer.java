package com.teltario.sixpack.workout.splash;

import io.reactivex.functions.Consumer;

/**
 * Closes the screen when the countdown emits 0; other values are ignored. It throws if the value
 * is not an Integer.
 */
final class TimeoutConsumer implements Consumer {
    private final SplashContract.SplashView view;

    TimeoutConsumer(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        final SplashContract.SplashView currentView = this.view;
        if (((Integer) o).intValue() == 0 && currentView != null)
            currentView.finishScreen();
    }
}
