/*
 * Fills a RecyclerView with guide images, one row per GuideItem in items, each row showing the
 * item's image resource as the background of its ImageView. Rows are inflated from
 * item_guide_one_view, and ItemViewHolder is the only holder type created.
 */
package com.teltario.sixpack.workout.splash;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;
import com.teltario.sixpack.workout.coach.ClickableAdapter;
import com.teltario.sixpack.workout.data.model.GuideItem;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter showing one full-view image per GuideItem; it starts with no items.
 */
public final class SplashAdapter extends ClickableAdapter {
    private List<GuideItem> items = new ArrayList<>();


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        super.onBindViewHolder(itemHolder, position);
        GuideItem item = items.get(position);
        // The image goes in as the view's background, so it is stretched to the view's bounds
        // rather than scaled as image content.
        itemHolder.mGuideImg.setBackgroundResource(item.imageRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_one_view, parent, false));
    }

    /**
     * Holds a row's single image view; mGuideImg is the field that
     * SplashAdapter$ItemViewHolder_ViewBinding sets and clears.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_guide_bg_img)
        ImageView mGuideImg;

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }
}
