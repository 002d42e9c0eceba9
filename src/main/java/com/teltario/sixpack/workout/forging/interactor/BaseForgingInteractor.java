/*
 * Gives every model no-op start and stop; subclasses may override start, but stop is final.
 */
package com.teltario.sixpack.workout.forging.interactor;

import com.teltario.sixpack.workout.forging.contract.BaseContract;

public class BaseForgingInteractor implements BaseContract.BaseModel {
    @Override
    public void start() {

    }

    @Override
    public final void stop() {

    }
}
