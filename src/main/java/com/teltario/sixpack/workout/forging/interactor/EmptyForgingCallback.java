/*
 * Satisfies the model contract with final start and stop methods that both do nothing.
 */
package com.teltario.sixpack.workout.forging.interactor;

import com.teltario.sixpack.workout.forging.contract.ModelContract;

public final class EmptyForgingCallback implements ModelContract {
    @Override
    public final void start() {

    }

    @Override
    public final void stop() {

    }

}
