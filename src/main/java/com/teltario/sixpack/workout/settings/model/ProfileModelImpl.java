package com.teltario.sixpack.workout.settings.model;

import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.settings.contract.ProfileContract;

/**
 * Holds a snapshot of the update config taken in start(); getProfile() returns null until start()
 * has run.
 */
public final class ProfileModelImpl implements ProfileContract.ProfileModel {

    private UpdateConfig updateConfig;

    @Override
    public UpdateConfig getProfile() {
        return updateConfig;
    }

    @Override
    public void start() {
        updateConfig = UpdateConfigStore.getUpdateConfig();
    }

    @Override
    public void stop() {

    }
}
