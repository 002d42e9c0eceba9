/*
 * Adds no members and relies on the base class's no-op start and stop.
 */
package com.teltario.sixpack.workout.forging.interactor;

import com.teltario.sixpack.workout.forging.contract.CountdownContract;

public final class ForgingCountdownInteractor extends BaseForgingInteractor implements CountdownContract.CountdownModel {
}
