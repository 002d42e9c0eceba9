/*
 * Drives the completion screen: on start the model saves the finished workout and its summary goes
 * to the view, and loadExp shows the earned experience. It also manages a daily reminder for the
 * current ForgingState course. loadReminderState inspects the stored ReminderClass rows and
 * records a state code, and loadReminderTime captures the current hour and minute. saveReminder
 * reads both and either updates the existing reminder or creates a new one with seven
 * ReminderDetail rows, so it must run after those two calls.
 */
package com.teltario.sixpack.workout.forging.presenter;

import android.view.View;

import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.local.gen.ReminderClassDao;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.forging.contract.TrainingContract;
import com.teltario.sixpack.workout.forging.interactor.ForgingCompleteInteractor;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.util.ObjectUtils;

import java.util.Calendar;
import java.util.List;

public final class WorkoutCompletePresenter extends BasePresenterImpl<TrainingContract.TrainingView, TrainingContract.TrainingModel> implements TrainingContract.TrainingPresenter
{

    /**
     * Hour and minute set by loadReminderTime and written by saveReminder; both are 0 until
     * loadReminderTime runs.
     */
    private int hour;

    private int minute;

    /**
     * -1 before loadReminderState runs. It is then 0 when a checked reminder exists, 1 when
     * reminders exist but none is checked, and 2 when none exist; saveReminder acts only on 1 and
     * 2.
     */
    private int reminderState = -1;

    @Override
    public final void start()
    {
        super.start();
        if (ObjectUtils.isNotNull(model))
        {
            model.saveCompletedWorkout();
        }
        if (ObjectUtils.isNotNull(model))
        {
            getView().showSummary(model.prepareSummary());
        }
    }

    @Override
    public final void loadExp()
    {
        if (ObjectUtils.isNotNull(model))
        {
            getView().showExp(model.calculateExp());
        }
    }

    @Override
    public final int loadReminderState()
    {
        boolean isChecked = false;
        // The course type serves as the course id for reminder rows, here and in saveReminder.
        long courseId = ForgingState.getInstance().course.getCourseType();

        List<ReminderClass> reminderClasses = ReminderClassRepository.getDao().queryBuilder().where(ReminderClassDao.Properties.CourseId.eq(courseId)).build().list();
        if (reminderClasses != null && reminderClasses.size() > 0)
        {
            // One checked row is enough to treat the course as already reminded.
            for (ReminderClass aClass : reminderClasses)
            {
                if (aClass.getIsChecked())
                {
                    isChecked = true;
                    break;
                }
            }

            // A checked reminder hides the reminder option; otherwise it stays visible, with state
            // 1 or 2 telling saveReminder whether to update rows or insert new ones.
            if (isChecked)
            {
                getView().showReminderVisibility(View.GONE);
                reminderState = 0;
            }
            else
            {
                getView().showReminderVisibility(View.VISIBLE);
                reminderState = 1;
            }
        }
        else
        {
            getView().showReminderVisibility(View.VISIBLE);
            reminderState = 2;
        }
        return reminderState;
    }

    @Override
    public final MvpContract.Startable createModel()
    {
        return new ForgingCompleteInteractor();
    }

    @Override
    public final void loadReminderTime()
    {
        // The current local time of day becomes the proposed reminder time; e.g. 18:05 gives hour
        // 18 and minute 5.
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        getView().showTime(hour, minute);
    }

    @Override
    public final void saveReminder()
    {
        int courseId = ForgingState.getInstance().course.getCourseType();
        // Writes happen only when loadReminderState found no checked reminder and the view reports
        // the reminder enabled; a state of 0 or -1 skips every write.
        if (reminderState > 0 && getView().isReminderEnabled())
        {
            if (reminderState == 1)
            {
                ReminderClass reminderClass;
                // Takes the row with the latest hour, then the latest minute, among this course's
                // reminders and overwrites its time and checked flag. The list is non-empty
                // because state 1 is set only when rows were found.
                reminderClass = ReminderClassRepository.getDao().queryBuilder().where(ReminderClassDao.Properties.CourseId.eq(Long.valueOf(courseId)))
                        .orderDesc(ReminderClassDao.Properties.Hour).orderDesc(ReminderClassDao.Properties.Minute).build().list().get(0);
                reminderClass.setMinute(minute);
                reminderClass.setHour(hour);
                reminderClass.setIsChecked(true);
                ReminderClassRepository.getDao().update(reminderClass);

                // Every weekday detail under that reminder gets the same time and is checked.
                List<ReminderDetail> reminderDetails = ReminderDetailRepository.getByRemindId(reminderClass.getId());
                ReminderDetail reminderDetail;
                for (ReminderDetail aDetail : reminderDetails)
                {
                    reminderDetail = aDetail;
                    reminderDetail.setIsChecked(true);
                    reminderDetail.setHour(hour);
                    reminderDetail.setMinute(minute);
                    ReminderDetailRepository.getDao().update(reminderDetail);
                }
            }
            else
            {
                // State 2: inserts a new checked reminder and links its details through the id
                // that insert returns.
                ReminderClass reminderClass = new ReminderClass();
                reminderClass.setCourseId(courseId);
                reminderClass.setMinute(minute);
                reminderClass.setHour(hour);
                reminderClass.setIsChecked(true);
                long id = ReminderClassRepository.getDao().insert(reminderClass);

                // One reminder entry per weekday
                ReminderDetail reminderDetail;
                for (int i = 0; i < 7; i++)
                {
                    reminderDetail = new ReminderDetail();
                    // Weekdays are numbered 0 to 6.
                    reminderDetail.setWeekday(i);
                    reminderDetail.setCourseId(courseId);
                    reminderDetail.setIsChecked(true);
                    reminderDetail.setRemindId(id);
                    reminderDetail.setHour(hour);
                    reminderDetail.setMinute(minute);
                    ReminderDetailRepository.insert(reminderDetail);
                }
            }
        }
    }

    @Override
    public final void onDestroy()
    {
    }
}
