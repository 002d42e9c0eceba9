/*
 * Marker view type with nothing beyond the base view.
 */
package com.teltario.sixpack.workout.forging.contract;

public interface DetailContract extends BaseContract.BaseView {

  }
