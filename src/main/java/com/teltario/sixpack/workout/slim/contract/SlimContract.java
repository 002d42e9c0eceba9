package com.teltario.sixpack.workout.slim.contract;

import android.content.Context;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.FitnessUser;

/**
 * Contract for the body-data screen (SlimActivity); unlike the chart, loadUser returns its result
 * directly.
 */
public interface SlimContract {
    interface SlimViewContract extends MvpContract.MvpView {
        /**
         * This can receive null when the device has no stored user yet.
         */
        void showUser(FitnessUser user);
    }

    interface SlimModelContract extends MvpContract.Startable {
        /**
         * The lookup is by the device id taken from the context.
         */
        FitnessUser loadUser(Context context);
        /**
         * The user's weight text must parse as a float.
         */
        void saveWeight(FitnessUser user);
    }

    interface SlimPresenterContract extends MvpContract.MvpPresenter<SlimViewContract> {
        void saveWeight(FitnessUser user);
    }
}
