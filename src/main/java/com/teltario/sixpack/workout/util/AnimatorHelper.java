package com.teltario.sixpack.workout.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorHelper {

    /**
     * Turns the view from one angle to another, in degrees; the caller starts it.
     */
    public static Animator rotate(View target, float fromDegrees, float toDegrees) {
        // View.ROTATION turns the view about its pivot, which is the view's centre unless the
        // pivot is set.
        return ObjectAnimator.ofFloat(target, View.ROTATION, fromDegrees, toDegrees);
    }
}
