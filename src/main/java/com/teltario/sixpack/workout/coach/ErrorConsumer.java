package com.teltario.sixpack.workout.coach;

import com.teltario.sixpack.workout.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Error handler for subscriptions: logs the error. Subclasses add their own handling and call
 * super.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        // Only logs and does not rethrow; the error still ends the subscription.
        Logger.logException(throwable);
    }
}
