package com.teltario.sixpack.workout.coach;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * onSubscribe handler that asks for every item, so a Flowable delivers without backpressure.
 */
public class UnboundedRequester implements Consumer<Subscription> {

    @Override
    public void accept(Subscription subscription) {
        // Long.MAX_VALUE is the Reactive Streams signal for unbounded demand, so nothing needs to
        // be requested later.
        subscription.request(Long.MAX_VALUE);
    }
}
