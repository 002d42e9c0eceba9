/*
 * Single-method callback for switching to a fragment page given by its class, with or without
 * animation.
 */
package com.teltario.sixpack.workout.forging.navigation;

import com.teltario.sixpack.workout.coach.BaseFragment;

public interface Navigator {

    void navigate(Class<? extends BaseFragment> page,boolean animate);

}
