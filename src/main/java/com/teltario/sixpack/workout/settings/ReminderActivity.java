/*
 * Edits one workout reminder, or creates one when the intent's reminder id is -1. The reminder has
 * a course, a time of day and seven weekday switches. initData asks the presenter to load details,
 * and the presenter answers through showDetails with seven ReminderDetail rows ordered Sunday to
 * Saturday. Those rows become the working list. Checkbox changes, course picks and time picks only
 * change that list and the hour, minute and course fields in memory. saveData writes them through
 * the presenter, inserting for a new reminder and updating for an existing one. Delete removes the
 * reminder and its details directly through the repositories.
 */
package com.teltario.sixpack.workout.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.CoachMvpActivity;
import com.teltario.sixpack.workout.coach.MvpContract;
import com.teltario.sixpack.workout.data.course.ReminderClassRepository;
import com.teltario.sixpack.workout.data.course.ReminderDetailRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.events.EventBusHelper;
import com.teltario.sixpack.workout.events.FinishEvent;
import com.teltario.sixpack.workout.settings.contract.ReminderContract;
import com.teltario.sixpack.workout.settings.presenter.ReminderPresenterImpl;
import com.teltario.sixpack.workout.settings.view.TimePickFragment;
import com.teltario.sixpack.workout.util.AnimatorHelper;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.widget.SmoothCheckBox;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;

public class ReminderActivity extends CoachMvpActivity implements ReminderContract.ReminderView, SmoothCheckBox.OnCheckedChangeListener {
  /**
   * Course index 0, 1 or 2, matching the three select rows. Every detail row carries the same
   * value.
   */
  private int courseId;
  /**
   * Stays null until showDetails receives exactly seven rows.
   */
  private List<ReminderDetail> details;
  private int hour;
  @BindView(R.id.iv_arrow)
  ImageView mArrow;
  @BindView(R.id.current_movement_name)
  TextView mCurrentMovementName;
  @BindView(R.id.iv_delete)
  ImageView mDelete;
  @BindView(R.id.fl_font)
  FrameLayout mFont;
  @BindView(R.id.cb_friday)
  SmoothCheckBox mFriday;
  @BindView(R.id.ll_friday)
  ViewGroup mGroupFriday;
  @BindView(R.id.ll_monday)
  ViewGroup mGroupMonday;
  @BindView(R.id.ll_saturday)
  ViewGroup mGroupSaturday;
  @BindView(R.id.ll_sunday)
  ViewGroup mGroupSunday;
  @BindView(R.id.ll_thursday)
  ViewGroup mGroupThursday;
  @BindView(R.id.ll_tuesday)
  ViewGroup mGroupTuesday;
  @BindView(R.id.ll_wednesday)
  ViewGroup mGroupWednesday;
  @BindView(R.id.cb_monday)
  SmoothCheckBox mMonday;
  @BindView(R.id.select_one_tv)
  TextView mOneTv;
  @BindView(R.id.tv_repeat)
  TextView mRepeat;
  @BindView(R.id.cb_saturday)
  SmoothCheckBox mSaturday;
  @BindView(R.id.select_sports_root)
  LinearLayout mSelectSportsRoot;
  @BindView(R.id.cb_sunday)
  SmoothCheckBox mSunday;
  @BindView(R.id.select_three_tv)
  TextView mThreeTv;
  @BindView(R.id.cb_thursday)
  SmoothCheckBox mThursday;
  @BindView(R.id.tv_time)
  TextView mTime;
  @BindView(R.id.cb_tuesday)
  SmoothCheckBox mTuesday;
  @BindView(R.id.select_two_tv)
  TextView mTwoTv;
  @BindView(R.id.cb_wednesday)
  SmoothCheckBox mWednesday;
  private int minute;
  /**
   * -1 marks a new reminder. If the intent has no extra, the value defaults to 0.
   */
  private long reminderId;
  @BindView(R.id.ll_time)
  ViewGroup timeGroup;

  /**
   * The detail rows are rewritten only when the course actually changes. The label update and the
   * collapse of the picker list happen either way.
   */
  private void selectCourse(int course) {
    if (this.courseId != course) {
      this.courseId = course;
      Iterator<ReminderDetail> iterator = this.details.iterator();
      while (iterator.hasNext()) {
        ReminderDetail detail = iterator.next();
        detail.setCourseId(this.courseId);
      }
    }
    this.mCurrentMovementName.setText(ReminderClassRepository.getCourseName(course));
    showCurrentCourse();
  }

  private void showCurrentCourse() {
    // Turns the arrow back from 90 to 0 degrees, reversing the rotation used when the course list
    // opens.
    AnimatorHelper.rotate(this.mArrow, 90.0F, 0.0F).start();
    this.mSelectSportsRoot.setVisibility(View.GONE);
    this.mCurrentMovementName.setVisibility(View.VISIBLE);
  }

  @Override
  protected final int getLayoutId() {
    return R.layout.act_work_reminder;
  }

  @Override
  public final void onCheckedChanged(SmoothCheckBox checkBox, boolean checked) {
    // The size check keeps indexes 0 to 6 valid. Changes made before showDetails has loaded the
    // rows are ignored.
    if ((this.details != null) && (this.details.size() == 7)) {
      // details are ordered Sunday to Saturday
      switch (checkBox.getId()) {
        case R.id.cb_sunday:
          this.details.get(0).setIsChecked(checked);
          break;
        case R.id.cb_monday:
          this.details.get(1).setIsChecked(checked);
          break;
        case R.id.cb_tuesday:
          this.details.get(2).setIsChecked(checked);
          break;
        case R.id.cb_wednesday:
          this.details.get(3).setIsChecked(checked);
          break;
        case R.id.cb_thursday:
          this.details.get(4).setIsChecked(checked);
          break;
        case R.id.cb_friday:
          this.details.get(5).setIsChecked(checked);
          break;
        case R.id.cb_saturday:
          this.details.get(6).setIsChecked(checked);
          break;
        default:
          break;
      }
    }
  }

  @OnClick({R.id.training_program_back, R.id.iv_delete, R.id.reminders_for, R.id.select_one_tv, R.id.select_two_tv, R.id.select_three_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.training_program_back:
        finish();
        return;
      case R.id.iv_delete:
        // Deletion runs only if the reminder exists in storage. An unknown id leaves the screen
        // open and shows no message.
        if (ReminderClassRepository.findById(this.reminderId) != null) {
          List<ReminderClass> reminders = ReminderClassRepository.getAll();
          for (int index = 0; index < reminders.size(); index++) {
            // The stored Long id is unboxed for comparison. Only the first matching reminder is
            // deleted before the loop stops.
            if (reminders.get(index).getId().longValue() == this.reminderId) {
              ReminderClassRepository.getDao().delete(reminders.get(index));
              break;
            }
          }
          List<ReminderDetail> reminderDetails = ReminderDetailRepository.getAll();
          for (int index = 0; index < reminderDetails.size(); index++) {
            // every weekday detail of the reminder is deleted
            if (reminderDetails.get(index).getRemindId().longValue() == this.reminderId) {
              ReminderDetailRepository.getDao().delete(reminderDetails.get(index));
            }
          }
          Toast.makeText(this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
          finish();
          return;
        }
        return;
      case R.id.reminders_for:
        // Toggles the course picker. Opening it rotates the arrow to 90 degrees and hides the
        // current name; a second tap collapses it again.
        if (this.mSelectSportsRoot.getVisibility() != View.VISIBLE) {
          AnimatorHelper.rotate(this.mArrow, 0.0F, 90.0F).start();
          this.mCurrentMovementName.setVisibility(View.GONE);
          this.mSelectSportsRoot.setVisibility(View.VISIBLE);
          return;
        }
        showCurrentCourse();
        return;
      case R.id.select_one_tv:
        selectCourse(0);
        return;
      case R.id.select_two_tv:
        selectCourse(1);
        return;
      case R.id.select_three_tv:
    }
    // Reached only by the select_three_tv case, which leaves the switch without returning.
    selectCourse(2);
  }

  @OnClick({R.id.ll_time})
  void onTimeClick(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.ll_time:
        TimePickFragment timePickFragment = new TimePickFragment();
        // The picker opens at the currently stored hour and minute.
        timePickFragment.selectedHour = this.hour;
        timePickFragment.selectedMinute = this.minute;
        timePickFragment.listener = new TimePickFragment.TimePickListener() {
          @Override
          public final void onTimePicked(String hourText, String minuteText) {
            // The picker's strings are shown as given and then parsed. For example, "07" and "30"
            // display as "07:30" and store hour 7 and minute 30.
            ReminderActivity.this.mTime.setText(hourText.concat(":".concat(minuteText)));
            ReminderActivity.this.hour = Integer.parseInt(hourText);
            ReminderActivity.this.minute = Integer.parseInt(minuteText);
            // Only the in-memory time changes here. Nothing is stored until the save button is
            // pressed.
            EventBusHelper.post("EVENT_REMINDER");
          }
        };
        timePickFragment.show(getSupportFragmentManager(), "");
    }
  }

  @Override
  protected final MvpContract.MvpPresenter createPresenter() {
    return new ReminderPresenterImpl();
  }

  @Override
  public final Context getViewContext() {
    return this;
  }

  @Subscribe
  public void onFinishReceive(FinishEvent event) {
    finish();
  }

  @Override
  protected final void initData() {
    this.reminderId = getIntent().getLongExtra("KEY_REMINDER_ID", 0L);
    // the last remaining reminder and a new one cannot be deleted
    if ((ReminderClassRepository.getAll().size() <= 1) || (this.reminderId == -1L)) {
      this.mDelete.setVisibility(View.GONE);
    }
    ((ReminderContract.ReminderPresenter) this.presenter).loadDetails(this.reminderId);
    this.mSunday.setOnCheckedChangeListener(this);
    this.mMonday.setOnCheckedChangeListener(this);
    this.mTuesday.setOnCheckedChangeListener(this);
    this.mWednesday.setOnCheckedChangeListener(this);
    this.mThursday.setOnCheckedChangeListener(this);
    this.mFriday.setOnCheckedChangeListener(this);
    this.mSaturday.setOnCheckedChangeListener(this);
    // Labels the three selectable rows with course names 0, 1 and 2, the same indexes selectCourse
    // stores.
    this.mOneTv.setText(SportsCourseRepository.getCourseName(0));
    this.mTwoTv.setText(SportsCourseRepository.getCourseName(1));
    this.mThreeTv.setText(SportsCourseRepository.getCourseName(2));
    setTransparentStatusBar(true);
  }

  @OnClick(R.id.tv_save)
  public void saveData(View view) {
    try {
      // noneChecked ends true only when every row is unchecked. Seven unchecked rows store the
      // reminder as off; a single checked day stores it as on. If the details were never loaded,
      // the iterator call throws and the catch below logs the error without saving anything.
      boolean checked = true;

      Iterator<ReminderDetail> iterator = details.iterator();
      boolean noneChecked = checked;
      while (iterator.hasNext()) {
        ReminderDetail detail = iterator.next();
        noneChecked &= !detail.getIsChecked();
      }
      if (this.reminderId == -1L) {
        // new reminder: insert it first, then its details with the new id
        ReminderClass reminderClass = new ReminderClass();
        reminderClass.setCourseId(this.courseId);
        reminderClass.setMinute(this.minute);
        reminderClass.setHour(this.hour);
        if (noneChecked) {
          checked = false;
        }
        reminderClass.setIsChecked(checked);
        // The new reminder must be inserted first, because its returned id is written into every
        // detail row before the rows are inserted.
        this.reminderId = ((ReminderContract.ReminderPresenter) this.presenter).insertReminder(reminderClass);
        Iterator<ReminderDetail> newDetails = this.details.iterator();
        while (newDetails.hasNext()) {
          ReminderDetail detail = newDetails.next();
          detail.setRemindId(this.reminderId);
          detail.setHour(this.hour);
          detail.setMinute(this.minute);
        }
        ((ReminderContract.ReminderPresenter) this.presenter).insertDetails(this.details);
      } else {
        Iterator<ReminderDetail> existingDetails = this.details.iterator();

        while (existingDetails.hasNext()) {
          ReminderDetail detail = existingDetails.next();
          // The time is copied into all seven rows, which keeps the Sunday row's hour and minute,
          // read back by showDetails, in step with the reminder.
          detail.setHour(this.hour);
          detail.setMinute(this.minute);
        }
        ((ReminderContract.ReminderPresenter) this.presenter).updateDetails(this.details);
        ReminderClass reminderClass = ReminderClassRepository.findById(this.reminderId);
        reminderClass.setCourseId(this.courseId);
        reminderClass.setMinute(this.minute);
        reminderClass.setHour(this.hour);
        // Sets the same on/off rule as the insert branch, written directly as the negation.
        reminderClass.setIsChecked(!noneChecked);
        ((ReminderContract.ReminderPresenter) this.presenter).updateReminder(reminderClass);
      }
    } catch (Exception exception) {
      // Nothing was saved, so the screen stays open without the success toast.
      Logger.logException(exception);
      return;
    }
    Toast.makeText(this, getString(R.string.common_success), Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public final void showDetails(List<ReminderDetail> reminderDetails) {
    // A list of any other size is ignored, so the existing state and the checkbox guard stay
    // consistent.
    if (reminderDetails.size() != 7) {
      return;
    }
    // The list is assigned before the checkboxes are set, so any change callbacks they fire find
    // the rows already in place.
    this.details = reminderDetails;
    // The course and time are read from the Sunday row, because saving writes the same values into
    // all seven rows.
    this.courseId = reminderDetails.get(0).getCourseId();
    this.mCurrentMovementName.setText(ReminderClassRepository.getCourseName(this.courseId));
    this.hour = reminderDetails.get(0).getHour();
    this.minute = reminderDetails.get(0).getMinute();
    this.mSunday.setChecked(reminderDetails.get(0).getIsChecked());
    this.mMonday.setChecked(reminderDetails.get(1).getIsChecked());
    this.mTuesday.setChecked(reminderDetails.get(2).getIsChecked());
    this.mWednesday.setChecked(reminderDetails.get(3).getIsChecked());
    this.mThursday.setChecked(reminderDetails.get(4).getIsChecked());
    this.mFriday.setChecked(reminderDetails.get(5).getIsChecked());
    this.mSaturday.setChecked(reminderDetails.get(6).getIsChecked());
    String hourStr = String.valueOf(this.hour);
    String minuteStr = String.valueOf(this.minute);
    // Single digits are zero-padded; for example, hour 7 and minute 5 display as "07:05".
    if (hourStr.length() < 2) {
      hourStr = "0".concat(hourStr);
    }
    if (minuteStr.length() < 2)
      minuteStr = "0".concat(minuteStr);
    mTime.setText(hourStr.concat(":").concat(minuteStr));
  }
}
