package com.teltario.sixpack.workout.slim.presenter;

import android.content.Context;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.slim.contract.DialogContract;
import com.teltario.sixpack.workout.slim.model.DialogModel;

/**
 * Presenter for the weight dialog; it loads the user synchronously on the calling thread when it
 * starts.
 */
public final class DialogPresenter extends BasePresenter<DialogContract.DialogViewContract, DialogContract.DialogModelContract> implements DialogContract.DialogPresenterContract {
    @Override
    public final MvpContract.Startable createModel() {
        return new DialogModel();
    }

    @Override
    public final void start() {
        super.start();
        // The view must provide a Context because the model looks up the user by device id.
        Context context = getView().getViewContext();
        FitnessUser user = model.loadUser(context);
        // A user may not exist yet, so showUser can receive null.
        getView().showUser(user);
    }

    @Override
    public final void saveWeight(FitnessUser user) {
        model.saveWeight(user);
    }
}
