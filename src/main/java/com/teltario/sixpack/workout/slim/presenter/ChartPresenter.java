/*
 * Drives the chart screen. On start it asks ChartModel to load the user and all day weights into
 * the view, and it reloads or refreshes them when bus events arrive.
 */
package com.teltario.sixpack.workout.slim.presenter;

import android.text.TextUtils;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.slim.contract.ChartContract;
import com.teltario.sixpack.workout.slim.model.ChartModel;
import com.squareup.otto.Subscribe;

public final class ChartPresenter extends BasePresenter<ChartContract.ChartViewContract, ChartContract.ChartModelContract> implements ChartContract.ChartPresenterContract {
    @Override
    public final MvpContract.Startable createModel() {
        return new ChartModel();
    }

    @Override
    public final void start() {
        super.start();
        model.loadUser(getView());
        model.loadWeights(getView());
    }


    @Subscribe
    public final void updateDayWeight(String event) {
        // Only the "UPDATE_WEIGHT_DIALOG" string, posted after a weight is saved, triggers a
        // reload; other String events are ignored.
        if (TextUtils.equals(event, "UPDATE_WEIGHT_DIALOG")) {
            model.loadWeights(getView());
        }
    }

    @Subscribe
    public final void updateUser(FitnessUser user) {
        // Receives the FitnessUser that the weight dialog posts when today's weight changes.
        getView().showUser(user);
    }
}
