/*
 * Builds a set of eleven greenDAO DAOs for one database handle, all sharing one identity-scope
 * setting, and hands them out through getters. The constructor copies each DAO's configuration
 * from the map the master supplies and gives each copy an identity scope of the requested type. It
 * then creates each DAO on its copy, with this session as owner. Each DAO is registered under its
 * entity class, so the base session's generic entity methods can find it. clear() empties all of
 * those scopes at once.
 */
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

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* {@inheritDoc}
* @see org.greenrobot.greendao.AbstractDaoSession
*/
public class DaoSession extends AbstractDaoSession {
    
    /**
     * One config per DAO, cloned from the master's map; these copies belong to this session, and
     * clear() resets their identity scopes.
     */
    private final DaoConfig dayWeightDaoConfig;
    private final DaoConfig vitalityRecordDaoConfig;
    private final DaoConfig dayRecordDaoConfig;
    private final DaoConfig sportsCourseDaoConfig;
    private final DaoConfig sportsActionDaoConfig;
    private final DaoConfig courseRecordDaoConfig;
    private final DaoConfig reminderDaoConfig;
    private final DaoConfig reminderClassDaoConfig;
    private final DaoConfig weekPlanDaoConfig;
    private final DaoConfig reminderDetailDaoConfig;
    private final DaoConfig fitnessUserDaoConfig;

    /**
     * Each DAO is created once in the constructor; the getters return these same instances for the
     * whole life of the session.
     */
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

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which also keeps the entity-to-DAO map that
        // registerDao fills below.
        super(db);

        // Cloning leaves the master's config untouched, so initIdentityScope affects only this
        // session. With IdentityScopeType.Session, the scope caches loaded entities by key, so
        // loading the same id twice returns the same object.
        dayWeightDaoConfig = daoConfigMap.get(DayWeightDao.class).clone();
        dayWeightDaoConfig.initIdentityScope(type);

        vitalityRecordDaoConfig = daoConfigMap.get(VitalityRecordDao.class).clone();
        vitalityRecordDaoConfig.initIdentityScope(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).clone();
        dayRecordDaoConfig.initIdentityScope(type);

        sportsCourseDaoConfig = daoConfigMap.get(SportsCourseDao.class).clone();
        sportsCourseDaoConfig.initIdentityScope(type);

        sportsActionDaoConfig = daoConfigMap.get(SportsActionDao.class).clone();
        sportsActionDaoConfig.initIdentityScope(type);

        courseRecordDaoConfig = daoConfigMap.get(CourseRecordDao.class).clone();
        courseRecordDaoConfig.initIdentityScope(type);

        reminderDaoConfig = daoConfigMap.get(ReminderDao.class).clone();
        reminderDaoConfig.initIdentityScope(type);

        reminderClassDaoConfig = daoConfigMap.get(ReminderClassDao.class).clone();
        reminderClassDaoConfig.initIdentityScope(type);

        weekPlanDaoConfig = daoConfigMap.get(WeekPlanDao.class).clone();
        weekPlanDaoConfig.initIdentityScope(type);

        reminderDetailDaoConfig = daoConfigMap.get(ReminderDetailDao.class).clone();
        reminderDetailDaoConfig.initIdentityScope(type);

        fitnessUserDaoConfig = daoConfigMap.get(FitnessUserDao.class).clone();
        fitnessUserDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because each DAO takes
        // the scope from its config when constructed.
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

        // Maps each entity class to its DAO, so generic session calls that take an entity object
        // or class reach the right table.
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
     * Calls clearIdentityScope() on each session-owned config; the same eleven configs as the constructor must be
     * listed here, or one DAO keeps its state.
     */
    public void clear() {
        // Emptying the scopes drops cached entities, so later loads read from the database instead
        // of returning objects held from earlier; stored rows are not touched.
        dayWeightDaoConfig.clearIdentityScope();
        vitalityRecordDaoConfig.clearIdentityScope();
        dayRecordDaoConfig.clearIdentityScope();
        sportsCourseDaoConfig.clearIdentityScope();
        sportsActionDaoConfig.clearIdentityScope();
        courseRecordDaoConfig.clearIdentityScope();
        reminderDaoConfig.clearIdentityScope();
        reminderClassDaoConfig.clearIdentityScope();
        weekPlanDaoConfig.clearIdentityScope();
        reminderDetailDaoConfig.clearIdentityScope();
        fitnessUserDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance made in the constructor, so repeated calls share one DAO and its
     * identity scope.
     */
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

    /**
     * Like every getter here, it never returns null once construction has finished, since the
     * final field is set in the constructor.
     */
    public FitnessUserDao getFitnessUserDao() {
        return fitnessUserDao;
    }

}
