/*
 * Inflates the workout-complete layout and checks that the share card inside it shows the course
 * name and has bound its text views. The card reads the current course from the ForgingState
 * singleton while it inflates, so the test sets that course before inflating and clears it
 * afterwards.
 */
package com.teltario.sixpack.workout.settings.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.forging.session.ForgingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCardViewTest {

    @Test
    public void cardOnTheCompletePageNamesTheCourseAndBindsTheFieldsItFills() {
        SportsCourse course = new SportsCourse();
        course.setCourseType(2);
        // Set before inflation because the card reads the course while it is built; it is cleared
        // right after, so no other test sees this course.
        ForgingState.getInstance().course = course;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.frag_workout_complete, null);
        ForgingState.getInstance().course = null;
        ShareCardView card = page.findViewById(R.id.share_card);
        // A course of type 2 is shown under the name "Elite".
        assertEquals("Elite", card.mShareCourseNameTv.getText().toString());
        assertNotNull(card.mShareTitleTv);
        assertNotNull(card.mShareTimeTv);
        assertNotNull(card.mShareKcalTv);
    }
}
