package com.teltario.sixpack.workout.settings.model;

import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.settings.contract.UpdateContract;

/**
 * Holds a snapshot of the update config taken in start(); getUpdateConfig() returns null until
 * start() has run.
 */
public final class UpdateModelImpl implements UpdateContract.UpdateModel {

    /**
     * Stays null until start() runs; stop() leaves the last snapshot in place.
     */
    private UpdateConfig updateConfig;

    @Override
    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    @Override
    public void start() {
        // Each call to start() reads the store again and replaces the earlier snapshot.
        updateConfig = UpdateConfigStore.getUpdateConfig();
    }

    @Override
    public void stop() {

    }
}
