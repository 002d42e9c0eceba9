package com.teltario.sixpack.workout.main;

/**
 * How far the home screen's app bar is collapsed: fully open, fully closed, or in between.
 */
final class AppBarState {
    /**
     * These are plain int codes, so compare them with ==.
     */
    static final int EXPANDED = 0;
    static final int COLLAPSED = 1;
    static final int IDLE = 2;
}
