/*
 * Declares the chart screen's MVP roles. The model loads the user and the day weights and hands
 * each one to the view passed in. The presenter adds no methods of its own to MvpPresenter.
 */
package com.teltario.sixpack.workout.slim.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;

import java.util.List;

public interface ChartContract {
    interface ChartViewContract extends MvpContract.MvpView {
        void showWeights(List<DayWeight> dayWeights);
        void showUser(FitnessUser user);
    }

    interface ChartModelContract extends MvpContract.Startable {
        void loadUser(ChartViewContract view);
        void loadWeights(ChartViewContract view);
    }

    interface ChartPresenterContract extends MvpContract.MvpPresenter<ChartViewContract> {
    }
}
