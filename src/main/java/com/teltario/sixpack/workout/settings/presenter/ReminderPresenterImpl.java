/*
 * Presents the reminder-editing screen with a ReminderModelImpl as its model. loadDetails answers
 * either with seven default weekday rows or with the stored rows, and the four write calls go to
 * the model unchanged. Each call casts the inherited model and view to the reminder contract
 * types, so the attached view must implement ReminderView.
 */
package com.teltario.sixpack.workout.settings.presenter;

import com.teltario.sixpack.workout.coach.BasePresenter;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.settings.model.ReminderModelImpl;
import com.teltario.sixpack.workout.settings.contract.ReminderContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ReminderPresenterImpl extends BasePresenter
        implements ReminderContract.ReminderPresenter {

    @Override
    public void start() {
        super.start();
    }

    @Override
    public MvpContract.Startable createModel() {
        return new ReminderModelImpl();
    }

    @Override
    public void loadDetails(long id) {
        // A negative id means nothing is stored yet, so defaults are built instead of querying.
        // For example, id -1 at 08:15 yields weekdays 0 to 6, all checked, each with hour 8 and
        // minute 15.
        if (id < 0) {
            // new reminder: every weekday checked at the current time
            List<ReminderDetail> list = new ArrayList<>();
            // The time is read once before the loop, so all seven rows share one hour and minute
            // even if a minute boundary passes meanwhile.
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            for (int i = 0; i < 7; i++) {
                ReminderDetail reminderDetail = new ReminderDetail();
                reminderDetail.setWeekday(i);
                reminderDetail.setIsChecked(true);
                reminderDetail.setHour(hour);
                reminderDetail.setMinute(minute);
                list.add(reminderDetail);
            }
            ((ReminderContract.ReminderView) getView()).showDetails(list);
        } else {
            // An id of zero or more goes to the repository, and whatever list comes back is shown
            // as is.
            List<ReminderDetail> details = ((ReminderContract.ReminderModel) this.model).getReminderDetails(id);
            ((ReminderContract.ReminderView) getView()).showDetails(details);
        }
    }

    @Override
    public void updateReminder(ReminderClass reminderClass) {
        ((ReminderContract.ReminderModel) model).updateReminder(reminderClass);
    }

    @Override
    public void updateDetails(List<ReminderDetail> list) {
        ((ReminderContract.ReminderModel) model).updateDetails(list);
    }

    @Override
    public long insertReminder(ReminderClass reminderClass) {
        return ((ReminderContract.ReminderModel) model).insertReminder(reminderClass);
    }

    @Override
    public void insertDetails(List<ReminderDetail> details) {
        ((ReminderContract.ReminderModel) model).insertDetails(details);
    }
}
