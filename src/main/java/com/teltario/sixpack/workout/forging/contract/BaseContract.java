/*
 * Feature-level base over the shared MVP contract: views and models add nothing, and presenters
 * gain an onDestroy hook for releasing their timers.
 */
package com.teltario.sixpack.workout.forging.contract;

import com.teltario.sixpack.workout.coach.MvpContract;

public interface BaseContract extends MvpContract {

  interface BaseView extends MvpContract.MvpView {

  }

  interface BaseModel extends MvpContract.Startable {

  }

  interface BasePresenter<V extends BaseView> extends MvpContract.MvpPresenter<V> {

    void onDestroy();

  }
}
