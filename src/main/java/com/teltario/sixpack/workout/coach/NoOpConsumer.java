package com.teltario.sixpack.workout.coach;

import io.reactivex.functions.Consumer;

/**
 * Value handler that does nothing; subclasses override accept and call super.
 */
public class NoOpConsumer<T> implements Consumer<T> {

    /**
     * Declares Exception, so subclasses may throw from accept.
     */
    @Override
    public void accept(T value) throws Exception {
    }
}
