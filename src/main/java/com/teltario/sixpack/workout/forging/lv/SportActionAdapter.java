/*
 * Lists the actions of a workout, one row per SportsAction. Each row shows an asset image, a
 * description looked up by action id, and either a time with its unit and a clock icon or a plain
 * count. BaseRecyclerAdapter supplies the context, layout id and the object for each position.
 * This class inflates that layout into a WorkoutActionHolder, whose views Butter Knife binds in
 * the holder constructor, then fills them in onBindViewHolder.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.config.IconPaths;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.forging.session.ForgingViewUtils;
import com.teltario.sixpack.workout.util.Logger;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.ResourceHelper;
import com.teltario.sixpack.workout.widget.recyclerview.BaseRecyclerAdapter;
import com.teltario.sixpack.workout.widget.recyclerview.BaseViewHolder;

public final class SportActionAdapter extends BaseRecyclerAdapter {
	

	public SportActionAdapter(Context context) {
		super(context, R.layout.item_sport_action);
	}

	@Override
	protected BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WorkoutActionHolder(
                LayoutInflater.from(context).inflate(layoutResId, parent, false));
	}

	@Override
	protected void onBindViewHolder(BaseViewHolder holder, Object obj) {

        WorkoutActionHolder actionHolder = (WorkoutActionHolder) holder;
        SportsAction sportsAction = (SportsAction) obj;
        Logger.debug(TAG, sportsAction.toString());

        // load bitmap
        String backgroundAssetsFolderPath = IconPaths.buildIconPath(sportsAction.getImagePath());
        Bitmap waterMark = ObjectUtils.loadAssetBitmap(backgroundAssetsFolderPath);
        actionHolder.actionCourseFiv.setImageBitmap(waterMark);
	    ForgingViewUtils.setDescription(actionHolder.actionTitleTv, sportsAction.getActionId());

        // With a unit, for example time 30 and unit "s", action_unit_second is formatted with "30"
        // and "s"; without one, a time of 12 shows as "X12".
        if (ObjectUtils.isNotBlank(sportsAction.getUnit())) {
            Drawable imgCal = CoachApplication.getInstance().getResources().getDrawable(R.drawable.ic_course_time);
            // setCompoundDrawables uses the drawable's bounds as they are, so bounds are set first
            // to its minimum size.
            imgCal.setBounds(0, 0, imgCal.getMinimumWidth(), imgCal.getMinimumHeight());
            actionHolder.actionTimeTv.setCompoundDrawables(imgCal, null, null, null);
            actionHolder.actionTimeTv.setText(ResourceHelper.getFormattedString(R.string.action_unit_second,
                    String.valueOf(sportsAction.getTime()), sportsAction.getUnit()));
        } else {
            // The icon is cleared because a recycled holder may still show it from a row with a
            // unit.
            actionHolder.actionTimeTv.setCompoundDrawables(null, null, null, null);
            actionHolder.actionTimeTv.setText("X" + sportsAction.getTime());
        }
	}

    public class WorkoutActionHolder extends BaseViewHolder {
        @BindView(R.id.fiv_action)
        ImageView actionCourseFiv;
        @BindView(R.id.tv_action_title)
        TextView actionTitleTv;
        @BindView(R.id.tv_action_time)
        TextView actionTimeTv;

        public WorkoutActionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
