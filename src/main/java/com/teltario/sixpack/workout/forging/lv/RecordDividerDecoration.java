/*
 * Draws a thin line along the top edge of each visible training-record row of the record list;
 * other row types get no line. When the row's fl_group view is visible the line spans the full row
 * width, otherwise it starts at the course name's x position. getItemOffsets reserves no extra
 * space for any row type, so the line is painted over the top pixels of the row.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.util.ResourceHelper;

public final class RecordDividerDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Half a dp, converted to whole pixels by ResourceHelper.dpToPx.
	 */
	private int dividerHeight = ResourceHelper.dpToPx(0.5f);

	private final Paint paint = new Paint();
	private final Paint dividerPaint = new Paint();

	private int padding = ResourceHelper.dpToPx(10f);

	public RecordDividerDecoration() {
		super();

		paint.setColor(CoachApplication.getInstance().getResources().getColor(R.color.COLOR_f7f8fb));
		paint.setAntiAlias(true);

		dividerPaint.setColor(CoachApplication.getInstance().getResources().getColor(R.color.COLOR_f7f8fb));
		dividerPaint.setAntiAlias(true);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

		switch(holder.getItemViewType()) {

			case RecordListAdapter.TYPE_LOAD_MORE:
			case RecordListAdapter.TYPE_NO_DATA:

			case RecordListAdapter.TYPE_TRAINING_RECORDING:
			default: {

				outRect.set(0, 0, 0, 0);

				break;
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);

		final int childCount = parent.getChildCount();

		final int count = parent.getAdapter().getItemCount();

		for (int childIndex = 0; childIndex < childCount; ++ childIndex) {

			final View child = parent.getChildAt(childIndex);

			final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

			switch(holder.getItemViewType()) {

				// Training-record rows must contain fl_group and
				// tv_course_name.
				case RecordListAdapter.TYPE_TRAINING_RECORDING: {

					final View shadow = child.findViewById(R.id.fl_group);

					final int shadowVisibility = shadow.getVisibility();

					final int[] xy = {0, 0};

					// xy[0] is the course name's x in screen coordinates, and it is used directly
					// as the line's left edge on the canvas.
					child.findViewById(R.id.tv_course_name).getLocationOnScreen(xy);

					if (shadowVisibility == View.VISIBLE) {

						c.drawRect(0, child.getTop(), child.getWidth(), child.getTop() + dividerHeight, dividerPaint);

					}
					else {

						c.drawRect(xy[0], child.getTop(), child.getWidth(), child.getTop() + dividerHeight, dividerPaint);

					}

					break;

				}
			}
		}
	}
}
