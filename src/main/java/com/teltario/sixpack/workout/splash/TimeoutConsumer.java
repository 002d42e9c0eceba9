/*
 * Receives countdown values and finishes the given splash view when the count reaches zero; other
 * values, or a null view, are ignored.
 */
package com.teltario.sixpack.workout.splash;

import io.reactivex.functions.Consumer;

final class TimeoutConsumer implements Consumer<Integer> {
    private final SplashContract.SplashView view;

    TimeoutConsumer(SplashContract.SplashView view) {
        this.view = view;
    }

    @Override
    public final void accept(Integer count) {
        if (count == 0 && view != null)
            view.finishScreen();
    }
}
