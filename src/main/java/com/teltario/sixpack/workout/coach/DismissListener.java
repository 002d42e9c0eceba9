package com.teltario.sixpack.workout.coach;

/**
 * Told when a BaseDialog has been dismissed.
 */
public interface DismissListener {
    /**
     * Called after DialogFragment's own dismiss handling, for every way the dialog closes.
     */
    void onDismissed();
}
