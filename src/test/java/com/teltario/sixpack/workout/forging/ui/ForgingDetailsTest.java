/*
 * Opens the ForgingDetails activity the way tapping an action on a day card does. The day's
 * actions go into the CurrentCourse singleton, and only the position travels in the intent. The
 * test then checks the title, description, "n/total" counter, frame animation and previous/next
 * buttons, including next on the last action.
 */
package com.teltario.sixpack.workout.forging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.SportsActionRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.forging.session.CurrentCourse;
import com.teltario.sixpack.workout.main.MainModel;
import com.teltario.sixpack.workout.util.IntentFiller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForgingDetailsTest {

    /** Opens the details as a day card's action tap does: the day's actions, then the position. */
    private static ForgingDetails open(List<SportsAction> actions, int position) {
        // The actions must be in CurrentCourse before the activity is built, because the intent
        // carries only the position.
        CurrentCourse.getInstance().replaceActions(actions);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgingDetails.class);
        IntentFiller.position(position).fill(intent);
        // setup() runs create, start and resume, so the views are filled when this returns.
        return Robolectric.buildActivity(ForgingDetails.class, intent).setup().get();
    }

    private static String text(ForgingDetails screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void secondActionOfADayThenNext() {
        // Uses the actions of level 0's first course, and needs at least three of them for the
        // next-tap check.
        List<SportsAction> actions = new MainModel().getActions(SportsCourseRepository.getByType(0).get(0));
        ForgingDetails screen = open(actions, 1);

        String name = SportsActionRepository.getActionName(actions.get(1).getActionId());
        // A non-empty name keeps the title check from passing on two empty strings.
        assertNotEquals("", name);
        assertEquals(name, text(screen, R.id.txt_action_title));
        assertNotEquals("", text(screen, R.id.txt_action_desc));
        // The counter is 1-based, so position 1 shows "2/" followed by the action count.
        assertEquals("2/" + actions.size(), text(screen, R.id.txt_action_count));
        // The image holds an AnimationDrawable that must have at least one frame.
        AnimationDrawable frames = (AnimationDrawable) ((ImageView) screen.findViewById(R.id.image_animation)).getDrawable();
        assertTrue(frames.getNumberOfFrames() > 0);
        // At position 1 there is an earlier action, so previous is enabled.
        assertTrue(screen.findViewById(R.id.btn_action_switch_last).isEnabled());

        // Next moves to index 2, and both the title and the counter follow.
        screen.findViewById(R.id.btn_action_switch_next).performClick();
        assertEquals(SportsActionRepository.getActionName(actions.get(2).getActionId()), text(screen, R.id.txt_action_title));
        assertEquals("3/" + actions.size(), text(screen, R.id.txt_action_count));
    }

    @Test
    public void aSingleActionHasNoPreviousButKeepsNextEnabled() {
        List<SportsAction> actions = new MainModel().getActions(SportsCourseRepository.getByType(0).get(0));
        // A one-action list opened at position 0.
        ForgingDetails screen = open(actions.subList(0, 1), 0);

        assertEquals("1/1", text(screen, R.id.txt_action_count));
        // Previous is disabled with nothing before, while next stays enabled with nothing after.
        assertFalse(screen.findViewById(R.id.btn_action_switch_last).isEnabled());
        assertTrue(screen.findViewById(R.id.btn_action_switch_next).isEnabled());
    }
}
