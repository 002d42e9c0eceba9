/*
 * Scrolls the calendar date list to its final item; showRecords posts it so it runs after the new
 * adapter is attached.
 */
package com.teltario.sixpack.workout.forging.ui;

final class ScrollToLastRunnable implements Runnable {
    private final ForgingRecording recordingActivity;

    ScrollToLastRunnable(ForgingRecording recordingActivity) {
        this.recordingActivity = recordingActivity;
    }

    @Override
    public final void run() {
        recordingActivity.mDateList.scrollToPosition(recordingActivity.recordAdapter.getItemCount() - 1);
    }
}
