/*
 * Holds the mutable progress of one workout session in a shared instance: counters for the current
 * action, rest and elapsed seconds, calories, the current and next actions, and the per-group
 * progress list that ForgingViewUtils.updateProgress draws. getPageClass records the stage it is
 * asked for and maps that stage to the fragment class for its screen. reset returns every instance
 * field to its starting value, so the same instance can serve the next session.
 */
package com.teltario.sixpack.workout.forging.session;

import com.teltario.sixpack.workout.coach.BaseFragment;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.forging.ui.ForgingComplete;
import com.teltario.sixpack.workout.forging.ui.ForgingDetailsFg;
import com.teltario.sixpack.workout.forging.ui.ForgingPause;
import com.teltario.sixpack.workout.forging.ui.ForgingReady;
import com.teltario.sixpack.workout.forging.ui.ForgingRest;

import java.util.ArrayList;

/**
 * 锻造过程中的状态单例
 * */
public class ForgingState {

    private static ForgingState instance;

    // 课程的卡路里与时长
    public int calories;
    public int courseTime;
    // 当前动作的序号，从 1 开始
    public int actionNumber;
    // 当前的进度
    public int stage;
    // 当前动作已计的次数
    public int actionTicks;
    // 各组的进度
    public ArrayList<Float> progressHistory;
    // 当前动作
    public SportsAction currentAction;
    // 下一个动作
    public SportsAction nextAction;
    // 课程记录
    public CourseRecord courseRecord;
    //当前训练的课程
    public SportsCourse course;
    public int actionCount;
    // 本次休息的秒数
    public int restSeconds;
    // 训练已用的秒数
    public int workoutSeconds;
    // 本次消耗的卡路里
    public int burnedCalories;
    // 已完成的动作数
    public int completedActions;
    public int continuousDays;
    // 是否达成本周目标
    public boolean weekTargetReached;

    /**
     * actionNumber starts at 1 while the other counters start at 0. progressHistory is created
     * once here, and this class afterwards only clears it and never replaces it.
     */
    public ForgingState() {
        calories = 0;
        courseTime = 0;
        actionTicks = 0;
        actionCount = 0;
        restSeconds = 0;
        workoutSeconds = 0;
        burnedCalories = 0;
        completedActions = 0;
        continuousDays = 0;
        weekTargetReached = false;
        actionNumber = 1;
        progressHistory = new ArrayList<>();
    }

    /**
     * Lazy creation with a second check inside the class lock, so threads racing on first use
     * still end up with one instance.
     */
    public static ForgingState getInstance() {
        if (instance == null) {
            synchronized (ForgingState.class) {
                if (instance == null) {
                    instance = new ForgingState();
                }
            }
        }
        return instance;
    }

    /**
     * 通过一个进度，获取相应的fragment类
     * @param nStage 第几步
     */
    public final Class<? extends BaseFragment> getPageClass(int nStage) {
        Class<? extends BaseFragment> clazz = null;
        // stage is stored before the switch, so even an unmapped value such as 0 or 8 updates
        // stage, and the method then returns null.
        this.stage = nStage;
        switch (nStage) {
            // Stages 1 to 3 all open the same ready fragment. Stages 4 to 7 open rest, pause,
            // complete and details, in that order.
            case 1:
                clazz = ForgingReady.class;
                break;
            case 2:
                clazz = ForgingReady.class;
                break;
            case 3:
                clazz = ForgingReady.class;
                break;
            case 4:
                clazz = ForgingRest.class;
                break;
            case 5:
                clazz = ForgingPause.class;
                break;
            case 6:
                clazz = ForgingComplete.class;
                break;
            case 7:
                clazz = ForgingDetailsFg.class;
                break;
        }
        return clazz;
    }

    public final void reset() {
        this.stage = 0;
        this.calories = 0;
        this.courseTime = 0;
        // actionNumber restarts at 1, matching the constructor, because action numbers count from
        // one.
        this.actionNumber = 1;
        this.actionTicks = 0;
        this.actionCount = 0;
        this.restSeconds = 0;
        this.workoutSeconds = 0;
        this.burnedCalories = 0;
        this.completedActions = 0;
        this.continuousDays = 0;
        this.weekTargetReached = false;
        this.currentAction = null;
        this.nextAction = null;
        this.course = null;
        this.courseRecord = null;
        // Cleared in place rather than replaced, so a ProgressLine that received this list from
        // updateProgress sees it empty on its next draw.
        this.progressHistory.clear();
    }
}
