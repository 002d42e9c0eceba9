/*
 * Adds nothing to the base class, so start and stop stay no-ops.
 */
package com.teltario.sixpack.workout.forging.interactor;

import com.teltario.sixpack.workout.forging.contract.ActionContract;

public final class ForgingActionInteractor extends BaseForgingInteractor implements ActionContract.ActionModel {
}
