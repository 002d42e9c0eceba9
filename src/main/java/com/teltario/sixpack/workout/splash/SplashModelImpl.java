/*
 * Runs the splash timing work with RxJava. start records launch preferences on an io thread.
 * scheduleFinish begins a 6-count countdown and then asks the view for the ad, and
 * scheduleFinishLater replaces that timer with a 3-count one. Each countdown ends the screen
 * through TimeoutConsumer when it reaches zero, and cancelAll disposes both subscriptions.
 */
package com.teltario.sixpack.workout.splash;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.DisposeHelper;

public final class SplashModelImpl implements SplashContract.SplashModel {
    private Disposable timerDisposable;
    private Disposable startTimeDisposable;

    @Override
    public final void start() {
        startTimeDisposable = Flowable.create(StartTimeOnSubscribe.INSTANCE, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public final void scheduleFinish(SplashContract.SplashView view) {
        // The timer starts before showSplashAd so the ad callbacks always have a running timer to
        // cancel or replace.
        timerDisposable = DateUtils.countdown(6)
                .subscribe(new TimeoutConsumer(view));
        if (view != null) {
            view.showSplashAd();
        }
    }

    @Override
    public final void stop() {
        cancelAll();
    }

    @Override
    public final void scheduleFinishLater(SplashContract.SplashView view) {
        // The old timer is disposed first so only the shorter countdown can finish the screen.
        DisposeHelper.dispose(timerDisposable);
        timerDisposable = DateUtils.countdown(3)
                .subscribe(new TimeoutConsumer(view));
    }

    @Override
    public final void cancelAll() {
        DisposeHelper.dispose(timerDisposable);
        DisposeHelper.dispose(startTimeDisposable);
    }

    @Override
    public final void cancelTimer() {
        DisposeHelper.dispose(timerDisposable);
    }
}
