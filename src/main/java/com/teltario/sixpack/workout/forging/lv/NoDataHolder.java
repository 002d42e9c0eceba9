/*
 * Holds the three views of an empty-state row (a container layout, an image and a text), which
 * NoDataHolder_ViewBinding assigns by id into these public fields.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class NoDataHolder extends BaseViewHolder {
    @BindView(R.id.common_no_data_layout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.common_no_data_img)
    public ImageView mImageView;
    @BindView(R.id.common_no_data_txt)
    public TextView mTextView;

    public NoDataHolder(View itemView) {
        super(itemView);
    }
}
