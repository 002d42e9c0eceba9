/*
 * Supplies main-screen data from the course repositories and the GUIDE_PAGE preference, which
 * holds the selected level 0, 1 or 2. start moves that preference to another level once the
 * current one has 30 continuous days. getCoursePlan turns the level's courses into day entries
 * marked finished, current or locked. getActions resolves course items into actions, and
 * recordCourse builds an unfinished record, hands it to ForgingState and inserts it. Update
 * settings pass straight through to UpdateConfigStore.
 */
package com.teltario.sixpack.workout.main;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.CourseRecordRepository;
import com.teltario.sixpack.workout.data.course.SportsActionRepository;
import com.teltario.sixpack.workout.data.course.SportsCourseRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.CoursePlan;
import com.teltario.sixpack.workout.data.model.DayItem;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.SportsItem;
import com.teltario.sixpack.workout.forging.session.ForgingState;
import com.teltario.sixpack.workout.net.bean.UpdateConfig;
import com.teltario.sixpack.workout.config.UpdateConfigStore;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MainModel implements MainContract.Model {
    @Override
    public final List<SportsAction> getActions(SportsCourse course) {
        // The list stays empty unless the course passes both checks.
        ArrayList<SportsAction> list = new ArrayList<>();
        if (ObjectUtils.isNotNull(course) && ObjectUtils.isNotEmptyCollection(course.getExercise())) {
            Iterator<SportsItem> iterator = course.getExercise().iterator();
            while (iterator.hasNext()) {
                SportsItem item = iterator.next();
                // The item's time and rest are written onto the action returned by the repository,
                // so each result carries the per-item values of this course.
                SportsAction action = SportsActionRepository.findByActionId(item.getActionId());
                action.setTime(item.getTime());
                action.setRest(item.getRest());
                list.add(action);
            }
        }
        return list;
    }

    @Override
    public final void start() {
        // Stored level, 0 when nothing has been saved yet.
        int level = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        int beginnerCompleted = SportsCourseRepository.getContinuousDays(0);
        int advancedCompleted = SportsCourseRepository.getContinuousDays(1);
        int eliteCompleted = SportsCourseRepository.getContinuousDays(2);
        //当前级别已完成30天时，切换到另一个未完成的级别
        if (level == 0 && beginnerCompleted == 30) {
            // Example: at level 0 with beginner at 30, advanced at 30 and elite at 12, GUIDE_PAGE
            // becomes 2. If all three are at 30, nothing is written and the level stays.
            if (advancedCompleted != 30) PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
            else if (eliteCompleted != 30) PrefsManager.getInstance().putInt("GUIDE_PAGE", 2);
        } else if (level == 1 && advancedCompleted == 30) {
            if (beginnerCompleted != 30) PrefsManager.getInstance().putInt("GUIDE_PAGE", 0);
            else if (eliteCompleted != 30) PrefsManager.getInstance().putInt("GUIDE_PAGE", 2);
        } else if (level == 2 && eliteCompleted == 30) {
            if (beginnerCompleted != 30) PrefsManager.getInstance().putInt("GUIDE_PAGE", 0);
            else if (advancedCompleted != 30) PrefsManager.getInstance().putInt("GUIDE_PAGE", 1);
        }
    }

    @Override
    public final void saveUpdateConfig(UpdateConfig updateConfig) {
        UpdateConfigStore.saveUpdateConfig(updateConfig);
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void recordCourse(SportsCourse course) {
        // No exception escapes this method, so a failed build or insert is not reported to the
        // caller.
        try {
            CourseRecord courseRecord = new CourseRecord();
            courseRecord.setDate(new Date(System.currentTimeMillis()));
            courseRecord.setDateTime(System.currentTimeMillis());
            courseRecord.setCourseId(course.getCourseId());
            courseRecord.setName(SportsCourseRepository.getCourseName(course.getCourseType()));
            courseRecord.setCourseType(course.getCourseType());
            // Zero time and calories and a false finish flag describe a course that has only just
            // begun.
            courseRecord.setTime(0);
            courseRecord.setCalories(0);
            courseRecord.setFinish(false);
            // Set before the insert, so ForgingState holds the record even if the insert throws.
            ForgingState.getInstance().courseRecord = courseRecord;
            CourseRecordRepository.insert(courseRecord);
        } catch (Exception ignored) { }
    }

    @Override
    public final UpdateConfig getUpdateConfig() {
        return UpdateConfigStore.getUpdateConfig();
    }

    @Override
    public final CoursePlan getCoursePlan() {
        int level = PrefsManager.getInstance().getInt("GUIDE_PAGE", 0);
        int continuousDays = SportsCourseRepository.getContinuousDays(level);
        // Capped at 29 so that in a 30-course list the last day can still be current. For example,
        // 30 continuous days give currentDay 29: days 1–29 are finished and day 30 is current.
        int completedDays = Math.min(continuousDays, 29);
        List<SportsCourse> courses = SportsCourseRepository.getByType(level);
        List<DayItem> days = new ArrayList<>();
        DayItem day;
        int i = 0;

        for (int size = courses.size(); i < size; ++i) {
            SportsCourse course = courses.get(i);
            day = new DayItem();
            day.number = i + 1;
            day.course = course;

            // Example: with completedDays 3, indexes 0–2 (days 1–3) are finished, index 3 is
            // current, and index 4 onward is locked.
            if (completedDays > i) {
                day.state = DayItem.STATE_FINISHED;
                day.textColor = R.color.common_component_color;
                day.iconRes = 0;
            } else if (completedDays < i) {
                day.state = DayItem.STATE_LOCKED;
                day.textColor = R.color.COLOR_BEC9CE;
                day.iconRes = 0;
            } else {
                //正在进行中的动作
                day.state = DayItem.STATE_CURRENT;
                // Only index completedDays reaches this branch, so at most one day is selected. If
                // the list has no more than completedDays entries, no day is selected.
                day.textColor = R.color.COLOR_ffffffff;
                day.iconRes = R.drawable.ic_home_button;
                day.selected = true;
            }

            // A course with no exercises is a rest day. The coffee icon replaces the icon chosen
            // by the state branch, but the state and colour are kept.
            if (course.getExercise().size() == 0) {
                //休息日
                day.iconRes = R.drawable.ic_home_button_coffee;
                day.rest = true;
            }
            days.add(day);
        }

        CoursePlan plan = new CoursePlan();
        // courseType holds the level number counted from 1 (GUIDE_PAGE + 1); currentDay is the
        // index of the current day.
        plan.courseType = level + 1;
        plan.currentDay = completedDays;
        plan.imageRes = SportsCourseRepository.getLevelIcon(level);
        plan.days = days;
        return plan;
    }
}
