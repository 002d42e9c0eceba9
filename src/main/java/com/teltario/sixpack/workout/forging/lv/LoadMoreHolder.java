/*
 * Holds the row view of a list's loading footer; LoadMoreHolder_ViewBinding sets its single layout
 * field from the id common_loading_bottom_layout.
 */
package com.teltario.sixpack.workout.forging.lv;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class LoadMoreHolder extends BaseViewHolder {
    @BindView(R.id.common_loading_bottom_layout)
    public RelativeLayout mRelativeLayout;

    public LoadMoreHolder(View itemView) {
        super(itemView);
    }
}
