/*
 * Declares the reminder-editing screen's roles. The model reads and writes a reminder and its
 * per-weekday detail rows. The presenter forwards the same writes and loads details for display,
 * and the view receives that detail list through showDetails.
 */
package com.teltario.sixpack.workout.settings.contract;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;

import java.util.List;

public interface ReminderContract {

    interface ReminderModel extends MvpContract.Startable {
        List<ReminderDetail> getReminderDetails(long remindId);

        void updateReminder(ReminderClass reminderClass);

        void updateDetails(List<ReminderDetail> list);

        long insertReminder(ReminderClass reminderClass);

        void insertDetails(List<ReminderDetail> details);

    }

    interface ReminderView extends MvpContract.MvpView {
        void showDetails(List<ReminderDetail> details);
    }

    interface ReminderPresenter extends MvpContract.MvpPresenter<ReminderView> {
        /**
         * An id below zero means no reminder is stored yet, and ReminderPresenterImpl then builds
         * default rows instead of querying.
         */
        void loadDetails(long id);

        void updateReminder(ReminderClass reminderClass);

        void updateDetails(List<ReminderDetail> list);

        long insertReminder(ReminderClass reminderClass);

        void insertDetails(List<ReminderDetail> details);
    }

}
