/*
 * Looks up action names and descriptions by index in two string-array resources, falling back to
 * an empty string on any failure. It also finds a sports action by its action id through the
 * sports session, not the fitness session that the record repositories use.
 */
package com.teltario.sixpack.workout.data.course;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.local.gen.SportsActionDao;
import com.teltario.sixpack.workout.data.model.SportsAction;

public final class SportsActionRepository {

    public static String getActionName(int index) {
        String content;
        try {
            content = CoachApplication.getInstance().getResources().getStringArray(R.array.butt_action_name)[index];
        } catch (Exception e) {
            content = "";
        }
        return content;
    }

    public static String getActionDescription(int index) {
        String content;
        try {
            content = CoachApplication.getInstance().getResources().getStringArray(R.array.butt_action_description)[index];
        } catch (Exception e) {
            content = "";
        }
        return content;
    }

    /**
     * Returns null when no action has this id; greenDAO's unique throws when several do.
     */
    public static SportsAction findByActionId(int actionId) {
        return CoachApplication.getInstance().getSportsSession()
                .getSportsActionDao()
                .queryBuilder()
                .where(SportsActionDao.Properties.ActionId.eq(actionId))
                .build()
                .unique();
    }
}
