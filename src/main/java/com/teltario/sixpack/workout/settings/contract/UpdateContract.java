package com.teltario.sixpack.workout.settings.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;

/**
 * Contract for the about screen's update check: the presenter reads the update config and
 * pushes the update flag to the view.
 */
public final class UpdateContract {

    /**
     * The model is started like other Startable models and supplies the update config.
     */
    public interface UpdateModel extends MvpContract.Startable {
        UpdateConfig getUpdateConfig();
    }

    public interface UpdateView extends MvpContract.MvpView {
        void setUpdateFlag(boolean updateFlag);
    }

    /**
     * The view type is fixed to UpdateView, so the presenter can call setUpdateFlag on it.
     */
    public interface UpdatePresenter extends MvpContract.MvpPresenter<UpdateView> {
        UpdateConfig getUpdateConfig();
        void refreshUpdateFlag();
    }
}
