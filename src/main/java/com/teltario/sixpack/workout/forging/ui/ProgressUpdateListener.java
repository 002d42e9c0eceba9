/*
 * Animator listener for ForgingReady: on each frame it sets the progress bar's maximum to the
 * current action's time times 1000 and its progress to the animated value, so a 30 s action gives
 * a maximum of 30000.
 */
package com.teltario.sixpack.workout.forging.ui;

import android.animation.ValueAnimator;

final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ForgingReady readyActivity;

    ProgressUpdateListener(ForgingReady readyActivity) {
        this.readyActivity = readyActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ForgingReady activity = readyActivity;
        int progress = (Integer) animation.getAnimatedValue();
        activity.mProgressBar.setMax(activity.currentAction.getTime() * 1000);
        activity.mProgressBar.setProgress(progress);
    }
}
