/*
 * Adds nothing to the base class, so start and stop do nothing.
 */
package com.teltario.sixpack.workout.forging.interactor;

import com.teltario.sixpack.workout.forging.contract.FullModel;

public final class ForgingCourseInteractor extends BaseForgingInteractor implements FullModel {
}
