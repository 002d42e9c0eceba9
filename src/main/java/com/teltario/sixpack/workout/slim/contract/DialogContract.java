package com.teltario.sixpack.workout.slim.contract;

import android.content.Context;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.FitnessUser;

/**
 * Contract for the body-data screen (SlimActivity); unlike the chart, loadUser returns its result
 * directly.
 */
public interface DialogContract {
    interface DialogViewContract extends MvpContract.MvpView {
        void showUser(FitnessUser user);
    }

    interface DialogModelContract extends MvpContract.Startable {
        FitnessUser loadUser(Context context);
        void saveWeight(FitnessUser user);
    }

    interface DialogPresenterContract extends MvpContract.MvpPresenter<DialogViewContract> {
        void saveWeight(FitnessUser user);
    }
}
