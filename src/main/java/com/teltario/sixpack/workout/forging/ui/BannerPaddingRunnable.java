/*
 * Posted after the banner is shown, this pads the bottom of the record list by the banner
 * container's measured height so the last rows stay clear of it.
 */
package com.teltario.sixpack.workout.forging.ui;

final class BannerPaddingRunnable implements Runnable {
    private final ForgingRecording activity;

    BannerPaddingRunnable(ForgingRecording activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mRecoding.setPadding(0, 0, 0, activity.mBannerLayout.getHeight());
    }
}
