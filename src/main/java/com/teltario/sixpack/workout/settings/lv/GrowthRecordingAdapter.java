/*
 * Shows vitality records in a RecyclerView, each row giving the record's date, title and growth,
 * with an optional loading footer after the last record. The item count, the view type per
 * position and the holder created for that type all depend on loadingMore, so when the flag is set
 * the footer is the final position.
 */
package com.teltario.sixpack.workout.settings.lv;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.model.VitalityRecord;
import com.teltario.sixpack.workout.forging.lv.LoadMoreHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class GrowthRecordingAdapter extends ClickableAdapter<RecyclerView.ViewHolder> {

    /**
     * These are view type ids, and onCreateViewHolder inflates the footer layout for any type
     * other than VIEW_TYPE_ITEM.
     */
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    private List<VitalityRecord> records = new ArrayList<>();
    private boolean loadingMore;

    @Override
    public int getItemCount() {
        // The footer takes one extra position, e.g. 5 records with loadingMore set give a count of
        // 6.
        return loadingMore ? records.size() + 1 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only while loadingMore is set; with 5 records
        // plus the footer, position 5 is VIEW_TYPE_LOADING and positions 0 to 4 are items.
        return loadingMore && position == getItemCount() - 1
                ? VIEW_TYPE_LOADING
                : VIEW_TYPE_ITEM;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ITEM:
                ProfileRecordingViewHolder viewHolder = (ProfileRecordingViewHolder) holder;
                // Item positions index records directly, which works because the footer always
                // sits after every record.
                VitalityRecord vitalityRecord = records.get(position);

                // The pattern prints the date, then three spaces, then the 24-hour time, and a new
                // formatter is built on each bind.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
                viewHolder.mTime.setText(sdf.format(vitalityRecord.getDate()));
                viewHolder.mTitle.setText(vitalityRecord.getTitle());
                // Growth is shown after a plus sign, e.g. 12 becomes "+ 12".
                viewHolder.mVitality.setText("+ "+vitalityRecord.getGrowth());
                break;
            case VIEW_TYPE_LOADING:
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
                if (loadingMore) {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_profile_recording, parent, false);
            return new ProfileRecordingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coach_loading_bottom, parent, false);
            return new LoadMoreHolder(view);
        }
    }

    static class ProfileRecordingViewHolder extends BaseViewHolder<VitalityRecord> {

        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_time)
        TextView mTime;

        @BindView(R.id.tv_vitality)
        TextView mVitality;

        public ProfileRecordingViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.drawable.selector_list_bg);
        }
    }
}
