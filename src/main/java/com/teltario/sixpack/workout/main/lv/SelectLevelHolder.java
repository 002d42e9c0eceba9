/*
 * View holder for one level choice, with its background, title, level icon and state mark bound
 * through ButterKnife. SelectLevelAdapter fills them on bind.
 */
package com.teltario.sixpack.workout.main.lv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseViewHolder;

public class SelectLevelHolder extends BaseViewHolder {

  @BindView(R.id.select_bg_img)
  ImageView mBgImg;

  @BindView(R.id.select_title_tv)
  TextView mTitleTv;

  @BindView(R.id.select_level_img)
  ImageView mLevelImg;

  @BindView(R.id.select_state_tv)
  TextView mStateTv;


  public SelectLevelHolder(View view) {
    super(view);

  }

}
