/*
 * Contract for the completion screen. On start the model saves the finished workout and builds a
 * summary for the view. The presenter separately shows experience, reminder state and time, and
 * saves a reminder only when the view reports it enabled.
 */
package com.teltario.sixpack.workout.forging.contract;

import com.teltario.sixpack.workout.forging.model.TrainingSummary;

public interface TrainingContract
{

    interface TrainingView extends BaseContract.BaseView
    {

        void showSummary(TrainingSummary summary);

        void showExp(int exp);

        void showTime(int hour, int minute);

        void showReminderVisibility(int visibility);

        boolean isReminderEnabled();

    }

    interface TrainingModel extends BaseContract.BaseModel
    {

        void saveCompletedWorkout();

        TrainingSummary prepareSummary();

        int calculateExp();

    }

    interface TrainingPresenter extends BaseContract.BasePresenter<TrainingView>
    {

        int loadReminderState();

        void loadExp();

        void loadReminderTime();

        void saveReminder();
    }

}
