/*
 * Shows a horizontal strip of day cells, marking today with a larger highlighted circle and days
 * that have a course record with a finish badge. It can also animate the last day of a run of
 * records. getItemCount and onBindViewHolder each work out the strip's first date again from the
 * current clock and AppInfoUtils.getFirstStartDate(), so position-to-date mapping depends on both
 * seeing the same day. onCreateViewHolder loads the weekday labels that binding reads. Callers set
 * records and animateNext, and binding clears animateNext once an animatable background has
 * started.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.util.AppInfoUtils;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.ResourceHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public final class RecordCalendarAdapter extends ClickableAdapter{

    /**
     * When true, the next bound cell that ends a streak gets the animated background. It is
     * cleared only after an Animatable background actually starts, so at most one cell animates
     * per setting.
     */
    public boolean animateNext;

	/**
	 * Weekday labels indexed by DAY_OF_WEEK-1, so Sunday (1) reads index 0; null until the first
	 * onCreateViewHolder, and binding skips the label while it is null.
	 */
	private String[] weekNames;

	/**
	 * Keys come from DateUtils.formatDate. A null map means no day has a record.
	 */
	public Map<String, CourseRecord> records;

	// True when the date has a record and none of the following six days has one.
	private boolean isStreakEnd(Date date) {
		Calendar time;
		boolean hasNext;
		hasNext = hasRecord(date);
		time = Calendar.getInstance();
		time.setTime(date);

		// Checks the six days after the date, advancing before each check so the date itself is
		// tested only by the hasRecord call above. For example, records on Monday and Thursday
		// make Monday no streak end, because Thursday falls within the window.
		for(int i = 1; i < 7; ++i) {
			time.add(Calendar.DAY_OF_YEAR, 1);
			if(hasRecord(time.getTime())) {
				hasNext = false;
				break;
			}
		}

		return hasNext;
	}

    private boolean hasRecord(Date date) {

	    // A key mapped to a null value counts the same as a missing key: no record.
	    return records != null && records.get(DateUtils.formatDate(date)) != null;

    }

	/**
	 * Counts days from the current date through the end of today's week, with at least one full
	 * week. For example, a start 3 days before today on a Wednesday (DAY_OF_WEEK 4) gives 3+1+3 =
	 * 7.
	 */
	@Override
	public int getItemCount() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = AppInfoUtils.getFirstStartDate();

        // Taken from today, not from the start date, so the count pads out to the Saturday that
        // ends the current week.
        int currentDate_DAY_OF_WEEK = calendar.get(Calendar.DAY_OF_WEEK);

        // Whole days between the two midnights, also across a year's end (rounded over a
        // daylight-saving hour).
        int dayBetween = Math.round((DateUtils.getToday().getTime() - DateUtils.toDate(currentDate.getTime()).getTime()) / 86400000f);

        int dayItemCount = dayBetween + 1 + (7-currentDate_DAY_OF_WEEK);

        // For example, a start date of today on a Wednesday gives 0+1+3 = 4, raised to 7; binding
        // then treats the strip as this Sunday-to-Saturday week instead of starting at the start
        // date.
        return Math.max(dayItemCount,7);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final RecordDateViewHolder myHolder = (RecordDateViewHolder) holder;
		super.onBindViewHolder(myHolder, position);

		// Every cell is first reset to the plain 30dp gray ring, because a recycled holder may
		// still carry today, record or animation styling from an earlier position.
		myHolder.mWeek.setBackgroundResource(R.drawable.shape_circle_gray_line_bg);
		myHolder.mWeek.setTextColor(CoachApplication.getInstance().getResources().getColor(R.color.COLOR_BEC9CE));
		myHolder.mDayOfMonth.setTextColor(CoachApplication.getInstance().getResources().getColor(R.color.common_dusk));
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) myHolder.mWeek.getLayoutParams();
		params2.width = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
		params2.height = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
		params2.setMargins(0, (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_21), 0, (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_17));

		myHolder.mWeek.setLayoutParams(params2);

        Calendar calendar = Calendar.getInstance();
        Date currentDate = AppInfoUtils.getFirstStartDate();

        int currentDate_DAY_OF_WEEK = calendar.get(Calendar.DAY_OF_WEEK);

        // With exactly 7 items the strip starts on the Sunday of this week, found by stepping back
        // (DAY_OF_WEEK-1) days from now. Otherwise it starts at AppInfoUtils.getFirstStartDate().
        if(getItemCount() == 7) {

            // Sunday is DAY_OF_WEEK 1, so the decrement gives days since Sunday; for example
            // Wednesday (4) steps back 3 days. The time of day is kept, and only the date is read
            // later.
            currentDate_DAY_OF_WEEK--;
            // The long literal keeps the product in long arithmetic.
            long seventhDayBeforeTimeMs = calendar.getTimeInMillis()-currentDate_DAY_OF_WEEK*86400000L;

            Date seventhDayBeforeDate = new Date(seventhDayBeforeTimeMs);

            calendar.setTime(seventhDayBeforeDate);
        }
        else {
            calendar.setTime(currentDate);
        }

        // position is a day offset from the strip's first date; adding to DAY_OF_YEAR rolls over
        // month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, position);
		myHolder.mDayOfMonth.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		if (weekNames != null) {
			myHolder.mWeek.setText(weekNames[calendar.get(Calendar.DAY_OF_WEEK)-1]);
		}

		// Today is matched by its full date, so the same day in another year does not match.
		if(DateUtils.formatDate(calendar.getTime()).equals(DateUtils.formatDate(new Date()))){
			myHolder.mWeek.setTextColor(Color.WHITE);
			myHolder.mWeek.setBackgroundResource(R.drawable.ic_home_button);
			myHolder.mDayOfMonth.setTextColor(CoachApplication.getInstance().getResources().getColor(R.color.common_component_color));
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myHolder.mWeek.getLayoutParams();
			params.width = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_40);
			params.height = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_40);
			params.setMargins(0, (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_15), 0,(int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_6));

			myHolder.mWeek.setLayoutParams(params);
		}

		// Applied after the today styling, so a today cell that has a record ends up with the
		// finish badge at the 30dp size instead of the 40dp highlight.
		final boolean hasRecord = hasRecord(calendar.getTime());

		if(hasRecord) {
			myHolder.mWeek.setText(null);
			myHolder.mWeek.setBackgroundResource(R.drawable.ic_workout_finish);
			myHolder.mDayOfMonth.setTextColor(CoachApplication.getInstance().getResources().getColor(R.color.common_component_color));

			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myHolder.mWeek.getLayoutParams();
			params.width = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
			params.height = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
			params.setMargins(0, (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_21), 0,(int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_17));

			myHolder.mWeek.setLayoutParams(params);
		}

		// Checked last, so a streak-end cell's animated background replaces both the today and the
		// record styling.
		if(animateNext && isStreakEnd(calendar.getTime())) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) myHolder.mWeek.getLayoutParams();
			params.width = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
			params.height = (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_30);
			params.setMargins(0, (int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_21), 0,(int) CoachApplication.getInstance().getResources().getDimension(R.dimen.dp_17));

			myHolder.mWeek.setLayoutParams(params);
			myHolder.mWeek.setText(null);
			myHolder.mWeek.setBackgroundResource(R.drawable.workout_week_tv_bg);
			myHolder.mDayOfMonth.setTextColor(CoachApplication.getInstance().getResources().getColor(R.color.common_component_color));
			final Drawable drawable = myHolder.mWeek.getBackground();

			// Only an Animatable background is started and clears the flag; otherwise the flag
			// stays set and a later binding can try again.
			if(drawable instanceof Animatable) {
				((Animatable)drawable).start();
				animateNext = false;
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_date, viewGroup, false);
		final ViewGroup.LayoutParams params = view.getLayoutParams();
		// Screen width is cached once in ResourceHelper.screenWidth, and each cell takes a seventh of
		// it.
		if (ResourceHelper.screenWidth <= 0) {
			ResourceHelper.screenWidth = CoachApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
		}
		// Integer division drops leftover pixels, so seven cells can be slightly narrower than the
		// screen.
		params.width = ResourceHelper.screenWidth/7;
		view.setLayoutParams(params);
		// Loaded again on every holder creation, which also sets it before the first binding needs
		// it.
		weekNames = CoachApplication.getInstance().getResources().getStringArray(R.array.week_str);

		return new RecordDateViewHolder(view);
	}
}
