package com.teltario.sixpack.workout.events;

/**
 * Posted on the bus to close every screen; each screen's onFinishReceive finishes it.
 */
public final class FinishEvent {
}
