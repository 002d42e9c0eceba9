package com.teltario.sixpack.workout.settings.presenter;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.settings.model.ProfileModelImpl;
import com.teltario.sixpack.workout.settings.contract.ProfileContract;

/**
 * Profile presenter; start() must run after the model has loaded its config.
 */
public final class ProfilePresenterImpl extends BasePresenter
        implements ProfileContract.ProfilePresenter {
    @Override
    public MvpContract.Startable createModel() {
        return new ProfileModelImpl();
    }

    @Override
    public void start() {
        // super.start() comes first so the model is started and the config loaded before
        // refreshProfile reads it.
        super.start();
        refreshProfile();
    }

    /**
     * Throws if the model returned a null config or no view is attached.
     */
    @Override
    public void refreshProfile() {
        ((ProfileContract.ProfileView) getView()).setFlag(getProfile().isUpdateRequired());
    }

    @Override
    public UpdateConfig getProfile() {
        return ((ProfileContract.ProfileModel) model).getProfile();
    }
}
