/*
 * Card view that fills itself from the share-card layout once its XML inflation finishes. It then
 * writes the name of the course held in the shared ForgingState into its course-name label. The
 * title, time and kcal labels are public and are left for callers to fill after inflation.
 */
package com.teltario.sixpack.workout.settings.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.util.ObjectUtils;

public class ShareCardView extends FrameLayout {

    @BindView(R.id.tv_share_card_title)
    public TextView mShareTitleTv;

    @BindView(R.id.tv_share_course_name)
    TextView mShareCourseNameTv;

    @BindView(R.id.tv_share_time)
    public TextView mShareTimeTv;

    @BindView(R.id.tv_share_kcal)
    public TextView mShareKcalTv;


    private SportsCourse course;

    public ShareCardView(@NonNull Context context) {
        super(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view must come before binding, because the binder looks up the label
        // ids among this view's children.
        inflater.inflate(R.layout.layout_share_card, this, true);
        ButterKnife.bind(this, this);
        course = ForgingState.getInstance().course;
        if (ObjectUtils.isNotNull(course)) {
            final int type = course.getCourseType();
            // Any exception from the name lookup is swallowed, leaving the label with its layout
            // text; a null course skips the lookup and has the same result.
            try {
                String courseName = SportsCourseRepository.getCourseName(type);
                mShareCourseNameTv.setText(courseName);
            } catch (Exception e) {

            }
        }
    }
}
