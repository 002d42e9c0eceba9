/*
 * Serializable holder of a current count and a total count, with no logic of its own.
 */
package com.teltario.sixpack.workout.main.model;

import java.io.Serializable;

public final class DayProgress implements Serializable {
  public  int currentCount;
  public  int totalCount;
}
