package com.teltario.sixpack.workout.forging.presenter;

import a.b.d.d_2;

import com.teltario.sixpack.workout.forging.session.ForgingState;

/**
 * Action-timer callback. Each tick is counted in pauseCount so that a restart can skip ticks
 * already taken.
 */
final class ElapsedTickListener implements d_2
{

  private final ActionCountdownPresenter presenter;

  ElapsedTickListener(ActionCountdownPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void a(Object o) {
    ActionCountdownPresenter presenter = this.presenter;
    ForgingState.getInstance().pauseCount += 1;
    presenter.getView().onActionTick();
  }
}
