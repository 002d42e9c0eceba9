package com.teltario.sixpack.workout.data.local.gen;

import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.DayWeight;
import com.teltario.sixpack.workout.data.model.FitnessUser;
import com.teltario.sixpack.workout.data.model.Reminder;
import com.teltario.sixpack.workout.data.model.ReminderClass;
import com.teltario.sixpack.workout.data.model.ReminderDetail;
import com.teltario.sixpack.workout.data.model.SportsAction;
import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.VitalityRecord;
import com.teltario.sixpack.workout.data.model.WeekPlan;

import java.util.Map;

import org.a.a.c.d_2;
import org.a.a.c_2;
import org.a.a.d.a_2;

/**
* {@inheritDoc}
* @see org.a.a.c_2
*/
public class DaoSession extends c_2 {
    
    /**
     * Holds per-session copies of each DAO config, so changing the scope type or clearing one
     * session does not affect the shared configs in DaoMaster.
     */
    private final a_2 dayWeightDaoConfig;
    private final a_2 vitalityRecordDaoConfig;
    private final a_2 dayRecordDaoConfig;
    private final a_2 sportsCourseDaoConfig;
    private final a_2 sportsActionDaoConfig;
    private final a_2 courseRecordDaoConfig;
    private final a_2 reminderDaoConfig;
    private final a_2 reminderClassDaoConfig;
    private final a_2 weekPlanDaoConfig;
    private final a_2 reminderDetailDaoConfig;
    private final a_2 fitnessUserDaoConfig;

    private final DayWeightDao dayWeightDao;
    private final VitalityRecordDao vitalityRecordDao;
    private final DayRecordDao dayRecordDao;
    private final SportsCourseDao sportsCourseDao;
    private final SportsActionDao sportsActionDao;
    private final CourseRecordDao courseRecordDao;
    private final ReminderDao reminderDao;
    private final ReminderClassDao reminderClassDao;
    private final WeekPlanDao weekPlanDao;
    private final ReminderDetailDao reminderDetailDao;
    private final FitnessUserDao fitnessUserDao;

    public DaoSession(org.a.a.b.a_2 db, d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each DAO class has to be in daoConfigMap (registered in DaoMaster); a missing entry
        // leads to a NullPointerException here.
        dayWeightDaoConfig = daoConfigMap.get(DayWeightDao.class).a();
        // Applies the session's identity scope type to this copy before the DAO that uses it is
        // built.
        dayWeightDaoConfig.a(type);

        vitalityRecordDaoConfig = daoConfigMap.get(VitalityRecordDao.class).a();
        vitalityRecordDaoConfig.a(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).a();
        dayRecordDaoConfig.a(type);

        sportsCourseDaoConfig = daoConfigMap.get(SportsCourseDao.class).a();
        sportsCourseDaoConfig.a(type);

        sportsActionDaoConfig = daoConfigMap.get(SportsActionDao.class).a();
        sportsActionDaoConfig.a(type);

        courseRecordDaoConfig = daoConfigMap.get(CourseRecordDao.class).a();
        courseRecordDaoConfig.a(type);

        reminderDaoConfig = daoConfigMap.get(ReminderDao.class).a();
        reminderDaoConfig.a(type);

        reminderClassDaoConfig = daoConfigMap.get(ReminderClassDao.class).a();
        reminderClassDaoConfig.a(type);

        weekPlanDaoConfig = daoConfigMap.get(WeekPlanDao.class).a();
        weekPlanDaoConfig.a(type);

        reminderDetailDaoConfig = daoConfigMap.get(ReminderDetailDao.class).a();
        reminderDetailDaoConfig.a(type);

        fitnessUserDaoConfig = daoConfigMap.get(FitnessUserDao.class).a();
        fitnessUserDaoConfig.a(type);

        // The DAOs are built only after every config has its scope type set, so each one starts
        // with its final config.
        dayWeightDao = new DayWeightDao(dayWeightDaoConfig, this);
        vitalityRecordDao = new VitalityRecordDao(vitalityRecordDaoConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordDaoConfig, this);
        sportsCourseDao = new SportsCourseDao(sportsCourseDaoConfig, this);
        sportsActionDao = new SportsActionDao(sportsActionDaoConfig, this);
        courseRecordDao = new CourseRecordDao(courseRecordDaoConfig, this);
        reminderDao = new ReminderDao(reminderDaoConfig, this);
        reminderClassDao = new ReminderClassDao(reminderClassDaoConfig, this);
        weekPlanDao = new WeekPlanDao(weekPlanDaoConfig, this);
        reminderDetailDao = new ReminderDetailDao(reminderDetailDaoConfig, this);
        fitnessUserDao = new FitnessUserDao(fitnessUserDaoConfig, this);

        // Registering by entity class lets the base session send generic entity calls to the
        // matching DAO.
        registerDao(DayWeight.class, dayWeightDao);
        registerDao(VitalityRecord.class, vitalityRecordDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(SportsCourse.class, sportsCourseDao);
        registerDao(SportsAction.class, sportsActionDao);
        registerDao(CourseRecord.class, courseRecordDao);
        registerDao(Reminder.class, reminderDao);
        registerDao(ReminderClass.class, reminderClassDao);
        registerDao(WeekPlan.class, weekPlanDao);
        registerDao(ReminderDetail.class, reminderDetailDao);
        registerDao(FitnessUser.class, fitnessUserDao);
    }
    
    /**
     * Calls b() on each session-owned config; the same eleven configs as the constructor must be
     * listed here, or one DAO keeps its state.
     */
    public void clear() {
        dayWeightDaoConfig.b();
        vitalityRecordDaoConfig.b();
        dayRecordDaoConfig.b();
        sportsCourseDaoConfig.b();
        sportsActionDaoConfig.b();
        courseRecordDaoConfig.b();
        reminderDaoConfig.b();
        reminderClassDaoConfig.b();
        weekPlanDaoConfig.b();
        reminderDetailDaoConfig.b();
        fitnessUserDaoConfig.b();
    }

    public DayWeightDao getDayWeightDao() {
        return dayWeightDao;
    }

    public VitalityRecordDao getVitalityRecordDao() {
        return vitalityRecordDao;
    }

    public DayRecordDao getDayRecordDao() {
        return dayRecordDao;
    }

    public SportsCourseDao getSportsCourseDao() {
        return sportsCourseDao;
    }

    public SportsActionDao getSportsActionDao() {
        return sportsActionDao;
    }

    public CourseRecordDao getCourseRecordDao() {
        return courseRecordDao;
    }

    public ReminderDao getReminderDao() {
        return reminderDao;
    }

    public ReminderClassDao getReminderClassDao() {
        return reminderClassDao;
    }

    public WeekPlanDao getWeekPlanDao() {
        return weekPlanDao;
    }

    public ReminderDetailDao getReminderDetailDao() {
        return reminderDetailDao;
    }

    public FitnessUserDao getFitnessUserDao() {
        return fitnessUserDao;
    }

}
