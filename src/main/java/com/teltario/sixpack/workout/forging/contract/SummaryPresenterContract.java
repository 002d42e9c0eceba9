/*
 * Presenter type on the raw base presenter, adding no methods; PausePresenter implements it.
 */
package com.teltario.sixpack.workout.forging.contract;

public interface SummaryPresenterContract extends BaseContract.BasePresenter {

}
