package com.teltario.sixpack.workout.settings.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;

/**
 * Contract for the profile screen: the presenter reads the update config and pushes the update
 * flag to the view.
 */
public final class ProfileContract {

    public interface ProfileModel extends MvpContract.Startable {
        UpdateConfig getProfile();
    }

    public interface ProfileView extends MvpContract.MvpView {
        void setFlag(boolean updateFlag);
    }

    public interface ProfilePresenter extends MvpContract.MvpPresenter<ProfileView> {
        UpdateConfig getProfile();
        void refreshProfile();
    }
}
