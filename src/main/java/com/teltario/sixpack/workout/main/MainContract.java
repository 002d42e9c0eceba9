/*
 * Groups the main screen's three roles under MvpContract. The Model is started and stopped and
 * supplies course actions, the course plan and stored update settings. The View shows the plan,
 * force or optional update prompts, badges and the rate dialog. The Presenter is bound to that
 * View and takes course and update requests.
 */
package com.teltario.sixpack.workout.main;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.CoursePlan;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;

import java.util.List;

public interface MainContract extends MvpContract {
    interface Model extends MvpContract.Startable {
        /**
         * MainModel returns the course's actions in item order, with each action's time and rest
         * taken from its course item.
         */
        List<SportsAction> getActions(SportsCourse course);

        void saveUpdateConfig(UpdateConfig updateConfig);

        void recordCourse(SportsCourse course);

        /**
         * Returns the stored UpdateConfig, the same object that saveUpdateConfig saves.
         */
        UpdateConfig getUpdateConfig();

        CoursePlan getCoursePlan();
    }

    interface View extends MvpContract.MvpView {
        void showCoursePlan(CoursePlan coursePlan);

        void showForceUpdate(UpdateConfig updateConfig);

        void showOptionalUpdate(UpdateConfig updateConfig);

        void showMenuBadge(boolean show);

        void showMenuButtonBadge(boolean show);

        void refreshConfig();

        void showRateDialog();
    }

    interface Presenter extends MvpContract.MvpPresenter<View> {
        List<SportsAction> getActions(SportsCourse course);

        void checkUpdate(boolean autoCheck);

        void startCourse(SportsCourse course);

        void checkTrainingShowRate();

        CoursePlan getCoursePlan();
    }
}
