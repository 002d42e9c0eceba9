/*
 * Connects the body-data screen to SlimModel. start shows the stored user, and saveWeight forwards
 * the edited user to the model.
 */
package com.teltario.sixpack.workout.slim.presenter;

import android.content.Context;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.slim.contract.SlimContract;
import com.teltario.sixpack.workout.slim.model.SlimModel;

/**
 * Presenter for the body-data screen; it loads the user synchronously on the calling thread when it
 * starts.
 */
public final class SlimPresenter extends BasePresenter<SlimContract.SlimViewContract, SlimContract.SlimModelContract> implements SlimContract.SlimPresenterContract {
    @Override
    public final MvpContract.Startable createModel() {
        return new SlimModel();
    }

    @Override
    public final void start() {
        super.start();
        // The view supplies the Context used for the device id. showUser then gets the lookup
        // result unchanged, with no null check.
        Context context = getView().getViewContext();
        FitnessUser user = model.loadUser(context);
        getView().showUser(user);
    }

    @Override
    public final void saveWeight(FitnessUser user) {
        model.saveWeight(user);
    }
}
