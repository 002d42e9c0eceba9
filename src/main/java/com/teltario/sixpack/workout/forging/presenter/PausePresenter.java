/*
 * Presenter with no behaviour of its own, on the raw BasePresenterImpl type: onDestroy is empty
 * because it holds no subscriptions, and its model is a ForgingCourseInteractor.
 */
package com.teltario.sixpack.workout.forging.presenter;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.forging.contract.SummaryPresenterContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingCourseInteractor;

public final class PausePresenter extends BasePresenterImpl implements SummaryPresenterContract {

  @Override
  public final void onDestroy() {

  }

  @Override
  public final MvpContract.Startable createModel() {
    return new ForgingCourseInteractor();
  }
}
