/*
 * Checks how MainModel turns the stored guide page and the repository's count of continuous days
 * into a 30-day CoursePlan, and how start moves the guide page to another level. Both tests write
 * through the PrefsManager singleton and SportsCourseRepository before calling the one shared
 * model, so each call reads whatever those stores hold at that moment.
 */
package com.teltario.sixpack.workout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.CoursePlan;
import com.teltario.sixpack.workout.data.model.DayItem;
import com.teltario.sixpack.workout.util.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainModelTest {
    private final MainModel model = new MainModel();

    @Test
    public void daysBeforeTheDoneCountAreFinishedTheNextIsCurrentAndLaterOnesLocked() {
        PrefsManager.getInstance().putInt("GUIDE_PAGE", 2);
        // Level 2 with 4 days done gives indexes 0 to 3 finished, 4 current and 5 onward locked;
        // the plan's courseType of 3 differs from the locked day's course type of 2.
        SportsCourseRepository.setContinuousDays(2, 4);
        CoursePlan plan = model.getCoursePlan();
        assertEquals(4, plan.currentDay);
        assertEquals(3, plan.courseType);
        assertEquals(30, plan.days.size());
        assertEquals(DayItem.STATE_FINISHED, plan.days.get(3).state);
        assertTrue(plan.days.get(3).rest);
        assertEquals(DayItem.STATE_CURRENT, plan.days.get(4).state);
        assertTrue(plan.days.get(4).selected);
        assertFalse(plan.days.get(4).rest);
        assertEquals(DayItem.STATE_LOCKED, plan.days.get(5).state);
        assertEquals(2, plan.days.get(5).course.getCourseType());

        // a finished plan keeps its last day current
        SportsCourseRepository.setContinuousDays(2, 30);
        // With all 30 days done, the current day is capped at index 29, the last of the 30 days,
        // instead of running past the list.
        plan = model.getCoursePlan();
        assertEquals(29, plan.currentDay);
        assertEquals(DayItem.STATE_CURRENT, plan.days.get(29).state);
    }

    @Test
    public void aFinishedLevelAdvancesToTheFirstUnfinishedOneUnlessAllAreFinished() {
        PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
        SportsCourseRepository.setContinuousDays(1, 30);
        SportsCourseRepository.setContinuousDays(0, 30);
        SportsCourseRepository.setContinuousDays(2, 0);
        // Levels 0 and 1 are complete and level 2 has 0 days, so start moves the guide page from 1
        // to 2, the first unfinished level.
        model.start();
        assertEquals(2, PrefsManager.getInstance().getInt("GUIDE_PAGE", -1));

        SportsCourseRepository.setContinuousDays(2, 30);
        // With all three levels at 30, no level is unfinished and the page stays at 2.
        model.start();
        assertEquals(2, PrefsManager.getInstance().getInt("GUIDE_PAGE", -1));

        SportsCourseRepository.setContinuousDays(0, 12);
        // Level 2 is now finished while level 0 has only 12 days, so start moves the page back to
        // 0.
        model.start();
        assertEquals(0, PrefsManager.getInstance().getInt("GUIDE_PAGE", -1));
    }
}
