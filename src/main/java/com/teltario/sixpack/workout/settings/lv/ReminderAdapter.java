/*
 * Lists reminder classes in a RecyclerView, each row showing the time as HH:mm, the course name
 * and a switch tied to the checked flag. Toggling the switch writes the new flag into the same
 * ReminderClass object held in the list and then tells the optional listener, so the list's owner
 * sees the change without a reload.
 */
package com.teltario.sixpack.workout.settings.lv;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.model.ReminderClass;

import java.util.ArrayList;
import java.util.List;

public final class ReminderAdapter extends ClickableAdapter {


    /**
     * Starts empty so getItemCount works before setReminders; setReminders keeps the caller's list
     * reference, so switch changes land in that list.
     */
    private List<ReminderClass> reminders = new ArrayList<>();
    /**
     * This listener is optional; when it is null, switch changes still update the reminder but
     * nobody is told.
     */
    public OnReminderChangeListener listener;

    public void setReminders(List<ReminderClass> reminders) {
        this.reminders = reminders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
        final ReminderClass reminderClass = reminders.get(position);
        // Single-digit values get a leading zero, e.g. hour 7 and minute 5 give "07:05", while 13
        // and 30 stay "13:30".
        String hour = String.valueOf(reminderClass.getHour());
        String minute = String.valueOf(reminderClass.getMinute());
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        viewHolder.mTvRemindTime.setText(hour.concat(":").concat(minute));

        // A recycled holder's old listener is dropped first, so it cannot fire against its
        // previous reminder.
        viewHolder.mReminderSwitch.setOnCheckedChangeListener(null);
        // setChecked runs while no listener is attached, so showing the stored state neither
        // changes the reminder nor calls the listener.
        viewHolder.mReminderSwitch.setChecked(reminderClass.getIsChecked());
        viewHolder.mReminderName.setText(ReminderClassRepository.
                getCourseName(reminderClass.getCourseId()));

        // The callback captures this position's reminder object and updates that object directly.
        viewHolder.mReminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                reminderClass.setIsChecked(isChecked);
                if (listener != null) {
                    listener.onChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reminder_itme, parent, false);
        return new ReminderViewHolder(view);
    }

    static class ReminderViewHolder extends BaseViewHolder<ReminderClass> {

        @BindView(R.id.tv_remind_time)
        TextView mTvRemindTime;

        @BindView(R.id.reminder_name)
        TextView mReminderName;

        @BindView(R.id.reminder_switch)
        SwitchCompat mReminderSwitch;

        @BindView(R.id.ll_reminder)
        LinearLayout mLlReminder;

        public ReminderViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Called whenever a bound row's switch changes. It carries no position, so receivers read the
     * new state from the list.
     */
    public interface OnReminderChangeListener {
        void onChanged();
    }
}
