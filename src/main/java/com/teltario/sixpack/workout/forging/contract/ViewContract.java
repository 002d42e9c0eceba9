/*
 * Presenter type on the raw base presenter with no methods; ActionDetailPresenter implements it.
 */
package com.teltario.sixpack.workout.forging.contract;

public interface ViewContract extends BaseContract.BasePresenter {

  }
