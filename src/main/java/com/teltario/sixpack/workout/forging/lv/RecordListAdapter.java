/*
 * Backs a training-record list where each CourseRecordItem is one row, followed by one footer row:
 * a loading footer while isLoadingMore is true, or a no-data row when items is empty. getItemCount
 * and getItemViewType read the same two fields to decide the row count and which last position is
 * a footer. onCreateViewHolder and onBindViewHolder then inflate and fill the matching layout.
 * Callers change items and isLoadingMore directly, and the changes show on the next count and
 * binding.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.forging.model.CourseRecordItem;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.util.DateUtils;
import com.teltario.sixpack.workout.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public final class RecordListAdapter extends ClickableAdapter {

	/**
	 * View type ids; onCreateViewHolder gives any id other than these three the summary layout.
	 */
	static final int TYPE_TRAINING_RECORDING = 642;

	static final int TYPE_LOAD_MORE = 1;

	static final int TYPE_NO_DATA = 2;

	public List<CourseRecordItem> items = new ArrayList<>();

	public boolean isLoadingMore = false;

	@Override
	public int getItemCount() {

		// For example, 5 items while loading gives 6 rows with the footer at 5; 0 items when not
		// loading gives 1 no-data row; 5 items when not loading gives 5 rows.
		int baseCount = 0;

		if(isLoadingMore) {

			if(items != null) {

				baseCount = items.size();

			}

			++baseCount;

		}
		else {

			if(items.size() == 0) {

				if(items != null) {

					baseCount = items.size();

				}

				++baseCount;

			}
			else {

				if(items != null) {

					baseCount = items.size();

				}

			}

		}

		return baseCount;
	}

	@Override
	public int getItemViewType(int position) {
		int type;

		final int count = getItemCount();

		// Only the last position can be a footer, so every earlier position maps straight to the
		// same index in items.
		if(isLoadingMore) {

			type = TYPE_TRAINING_RECORDING;

			if(position == count - 1) {

				type = TYPE_LOAD_MORE;

			}

		}
		else {

			if(items.size() == 0) {

				type = TYPE_TRAINING_RECORDING;

				if(position == count - 1) {

					type = TYPE_NO_DATA;

				}
			} else {

				type = TYPE_TRAINING_RECORDING;

			}

		}

		return type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
		super.onBindViewHolder(baseViewHolder, position);
		final int type = this.getItemViewType(position);

		switch (type) {

			case TYPE_TRAINING_RECORDING: {

				RecordingTrainingViewHolder myHolder = (RecordingTrainingViewHolder) holder;
				// Safe to index by position because footer rows are always last and never reach
				// this case.
				final CourseRecordItem item = items.get(position);
				myHolder.mTitle.setVisibility(item.firstOfDay ? View.VISIBLE : View.GONE);

				myHolder.mCourseKcal.setText(String.valueOf(item.courseRecord.getCalories())+"Kcal");

				final long level = item.courseRecord.getCourseType();
				final long day = item.courseRecord.getCourseId();

				// Course type and course id are shown one higher, so type 0 reads as level 1 and
				// id 0 as day 1.
				myHolder.mCourseName.setText(ResourceHelper.getFormattedString(R.string.tool_level_title, (int)level + 1));
				myHolder.mCourseTime.setText(ForgingViewUtils.formatDuration(item.courseRecord.getTime()));
				myHolder.mCourseTotalKcal.setText(String.valueOf(item.dayCalories)+"Kcal");
				myHolder.mCourseTotalTime.setText(ForgingViewUtils.formatDuration(item.dayDuration));
				myHolder.mDate.setText(DateUtils.formatDate(item.date, "MM/dd"));
				myHolder.mCourseIndex.setText(ResourceHelper.getFormattedString(R.string.tool_small_day_title, (int)day + 1));
				break;

			}

			case TYPE_LOAD_MORE: {

				LoadMoreHolder myHolder = (LoadMoreHolder) holder;
				// Visibility follows isLoadingMore at bind time, so a footer bound after loading
				// ends is hidden.
				if(isLoadingMore) {

					myHolder.mRelativeLayout.setVisibility(View.VISIBLE);

				} else {

					myHolder.mRelativeLayout.setVisibility(View.GONE);

				}
				break;

			}

			case TYPE_NO_DATA: {

				NoDataHolder myHolder = (NoDataHolder) holder;
				myHolder.mRelativeLayout.setVisibility(View.VISIBLE);
				myHolder.mImageView.setVisibility(View.GONE);
				// With the image hidden, a 64dp top padding moves the message down in the row.
				myHolder.mTextView.setPadding(0, ResourceHelper.dpToPx(64), 0, 0);
				break;

			}

			default:
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		final RecyclerView.ViewHolder holder;

		final View view;
		final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

		switch (viewType) {

			case TYPE_TRAINING_RECORDING: {

				view = inflater.inflate(R.layout.item_training_recording, viewGroup, false);

				holder = new RecordingTrainingViewHolder(view);

				break;
			}
			case TYPE_LOAD_MORE:

				view = inflater.inflate(R.layout.coach_loading_bottom, viewGroup, false);

				holder = new LoadMoreHolder(view);

				break;

			case TYPE_NO_DATA: {

				view = inflater.inflate(R.layout.coach_no_data, viewGroup, false);

				holder = new NoDataHolder(view);

				break;
			}

			default: {

				view = inflater.inflate(R.layout.item_recording_summart, viewGroup, false);

				holder = new RecordingSummaryViewHolder(view);

				break;
			}
		}

		return holder;
	}
}
