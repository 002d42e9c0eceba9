package com.teltario.sixpack.workout.settings.presenter;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.settings.model.UpdateModelImpl;
import com.teltario.sixpack.workout.settings.contract.UpdateContract;

/**
 * Update check presenter; start() must run after the model has loaded its config.
 */
public final class UpdatePresenterImpl extends BasePresenter
        implements UpdateContract.UpdatePresenter {
    /**
     * getUpdateConfig casts the model to UpdateContract.UpdateModel, and that cast holds for the
     * UpdateModelImpl returned here.
     */
    @Override
    public MvpContract.Startable createModel() {
        return new UpdateModelImpl();
    }

    @Override
    public void start() {
        // super.start() comes first so the model is started and the config loaded before
        // refreshUpdateFlag reads it.
        super.start();
        refreshUpdateFlag();
    }

    /**
     * Throws if the model returned a null config or no view is attached.
     */
    @Override
    public void refreshUpdateFlag() {
        ((UpdateContract.UpdateView) getView()).setUpdateFlag(getUpdateConfig().isUpdateRequired());
    }

    /**
     * This returns null until the model has started, so call it after super.start().
     */
    @Override
    public UpdateConfig getUpdateConfig() {
        return ((UpdateContract.UpdateModel) model).getUpdateConfig();
    }
}
