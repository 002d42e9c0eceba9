/*
 * Serves sports course data: courses of one type come from the sports session, course names from a
 * string array, and level icons from a fixed three-entry table. Each course's count of continuous
 * days is kept in preferences under one key per index. Only indexes 0 to 2 have a key, so other
 * indexes are ignored on write and read back as 0.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.util.PrefsManager;
import com.teltario.sixpack.workout.data.local.gen.SportsCourseDao;
import com.teltario.sixpack.workout.data.model.SportsCourse;

import java.util.List;

public final class SportsCourseRepository {

    public static List<SportsCourse> getByType(int type) {
        return CoachApplication.getInstance().getSportsSession()
                .getSportsCourseDao()
                .queryBuilder()
                .where(SportsCourseDao.Properties.CourseType.eq(type))
                .build()
                .list();
    }

    public static void setContinuousDays(int index, int days) {
        switch (index) {
            case 0:
                PrefsManager.getInstance().putInt("FIRST_COURSE_CONTINUOUS_DAYS", days);
                break;
            case 1:
                PrefsManager.getInstance().putInt("SECOND_COURSE_CONTINUOUS_DAYS", days);
                break;
            case 2:
                PrefsManager.getInstance().putInt("THIRD_COURSE_CONTINUOUS_DAYS", days);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a type to a zero-based index: 1 gives 0, 2 gives 1, 3 gives 2, and 0 stays 0, so types
     * 0 and 1 share index 0.
     */
    public static int toIndex(int type) {
        return type != 0 ? type - 1 : type;
    }

    public static String getCourseName(int index) {
        String content;
        try {
            content = CoachApplication.getInstance().getResources()
                    .getStringArray(R.array.butt_course_name)[index];
        } catch (Exception e) {
            content = "";
        }
        return content;
    }

    private static int[] levelIcons = new int[] {
            R.drawable.ic_home_level_1, R.drawable.ic_home_level_2, R.drawable.ic_home_level_3
    };
    /**
     * Unlike the name lookups, nothing is caught here, so an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getLevelIcon(int index) {
        return levelIcons[index];
    }

    /**
     * Returns 0 when nothing has been stored yet.
     */
    public static int getContinuousDays(int index) {
        int days = 0;
        switch (index) {
            case 0:
                days = PrefsManager.getInstance().getInt("FIRST_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 1:
                days = PrefsManager.getInstance().getInt("SECOND_COURSE_CONTINUOUS_DAYS", 0);
                break;
            case 2:
                days = PrefsManager.getInstance().getInt("THIRD_COURSE_CONTINUOUS_DAYS", 0);
                break;
            default:
                break;
        }
        return days;
    }
}
