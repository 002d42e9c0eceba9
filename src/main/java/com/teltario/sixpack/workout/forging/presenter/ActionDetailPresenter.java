/*
 * Presenter with no behaviour of its own: it uses the raw BasePresenterImpl type, has an empty
 * onDestroy because it owns no timers, and takes EmptyForgingCallback as its model.
 */
package com.teltario.sixpack.workout.forging.presenter;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.forging.contract.ViewContract;
import com.teltario.sixpack.workout.forging.interactor.EmptyForgingCallback;

public final class ActionDetailPresenter extends BasePresenterImpl implements ViewContract {

  @Override
  public final void onDestroy() {

  }

  @Override
  public final MvpContract.Startable createModel() {
    return new EmptyForgingCallback();
  }
}
