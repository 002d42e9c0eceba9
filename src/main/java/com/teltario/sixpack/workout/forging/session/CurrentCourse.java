/*
 * Keeps one shared course and its action list. getInstance lazily creates the instance under a
 * class lock, and callers swap the actions with replaceActions or empty them with clearActions.
 * Within this class the list object is created once and only refilled, so references to actions
 * stay valid.
 */
package com.teltario.sixpack.workout.forging.session;

import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存当前课程及其动作的单例
 * */
public class CurrentCourse {

    private static CurrentCourse instance;
    // 动作
    public ArrayList<SportsAction> actions;
    // 课程
    public SportsCourse course;

    public CurrentCourse() {
        actions = new ArrayList<>();
    }

    public static CurrentCourse getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (CurrentCourse.class) {
                if (instance == null) {
                    instance =  new CurrentCourse();
                }
            }
        }
        return instance;
    }

    /**
     * 更改会话中的课程动作
     */
    public final void replaceActions(List<SportsAction> actions) {
        // A null argument leaves the current actions unchanged. Otherwise the elements are copied
        // into the existing list, so holders of the old reference see the new contents.
        if (actions != null) {
            this.actions.clear();
            this.actions.addAll(actions);
        }
    }

    /**
     * 清空会话中的课程动作
     */
    public final void clearActions() {
        if (actions != null) actions.clear();
    }
}
