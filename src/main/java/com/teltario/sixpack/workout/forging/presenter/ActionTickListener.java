package com.teltario.sixpack.workout.forging.presenter;

import io.reactivex.functions.Consumer;

import com.teltario.sixpack.workout.forging.session.ForgingState;

/**
 * Action-timer callback. Each tick is counted in actionTicks so that a restart can skip ticks
 * already taken.
 */
final class ActionTickListener implements Consumer
{

  private final ActionCountdownPresenter presenter;

  ActionTickListener(ActionCountdownPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object o) {
    ActionCountdownPresenter presenter = this.presenter;
    // The count goes up before the view is told, so onActionTick already sees the new value.
    ForgingState.getInstance().actionTicks += 1;
    presenter.getView().onActionTick();
  }
}
