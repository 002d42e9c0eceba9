/*
 * Marker event with no payload; subscribers react to its type alone.
 */
package com.teltario.sixpack.workout.events;

public final class EndWorkoutEvent {
}
