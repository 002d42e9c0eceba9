/*
 * Implements the reminder model by passing each read and write straight to the reminder class and
 * reminder detail repositories. It keeps no state of its own, and start and stop do nothing.
 */
package com.teltario.sixpack.workout.settings.model;

import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.settings.contract.ReminderContract;

import java.util.List;

public final class ReminderModelImpl implements ReminderContract.ReminderModel {

    @Override
    public List<ReminderDetail> getReminderDetails(long remindId) {
        return ReminderDetailRepository.getByRemindId(remindId);
    }

    @Override
    public void updateReminder(ReminderClass reminderClass) {
        ReminderClassRepository.getDao().update(reminderClass);
    }

    @Override
    public void updateDetails(List<ReminderDetail> details) {
        // Details are updated one at a time, so a failure partway leaves the earlier rows updated
        // and the later ones unchanged.
        for (int i = 0; i < details.size(); i++) {
            ReminderDetailRepository.getDao().update(details.get(i));
        }
    }

    @Override
    public long insertReminder(ReminderClass reminderClass) {
        // Returns the DAO insert result unchanged.
        return ReminderClassRepository.getDao().insert(reminderClass);
    }

    /**
     * Inserts every detail in the list; an empty list does nothing.
     */
    @Override
    public void insertDetails(List<ReminderDetail> list) {
        for (int i = 0; i < list.size(); i++) {
            ReminderDetailRepository.insert(list.get(i));
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
