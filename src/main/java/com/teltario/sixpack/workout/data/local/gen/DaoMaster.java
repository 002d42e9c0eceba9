package com.teltario.sixpack.workout.data.local.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
* Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Creates tables for nine DAOs; SportsCourseDao and SportsActionDao are registered below
        // but get no table here, so their tables are not made by onCreate.
        DayWeightDao.createTable(db, ifNotExists);
        VitalityRecordDao.createTable(db, ifNotExists);
        DayRecordDao.createTable(db, ifNotExists);
        CourseRecordDao.createTable(db, ifNotExists);
        ReminderDao.createTable(db, ifNotExists);
        ReminderClassDao.createTable(db, ifNotExists);
        WeekPlanDao.createTable(db, ifNotExists);
        ReminderDetailDao.createTable(db, ifNotExists);
        FitnessUserDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Drops the same nine tables createAllTables creates, so a drop followed by a create gives
        // an empty schema again.
        DayWeightDao.dropTable(db, ifExists);
        VitalityRecordDao.dropTable(db, ifExists);
        DayRecordDao.dropTable(db, ifExists);
        CourseRecordDao.dropTable(db, ifExists);
        ReminderDao.dropTable(db, ifExists);
        ReminderClassDao.dropTable(db, ifExists);
        WeekPlanDao.dropTable(db, ifExists);
        ReminderDetailDao.dropTable(db, ifExists);
        FitnessUserDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // The DevOpenHelper wipes every table whenever the stored schema version is lower than
        // SCHEMA_VERSION.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * Each DAO class must be registered here, or DaoSession's constructor gets null from
     * daoConfigMap and throws on clone().
     */
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DayWeightDao.class);
        registerDaoClass(VitalityRecordDao.class);
        registerDaoClass(DayRecordDao.class);
        registerDaoClass(SportsCourseDao.class);
        registerDaoClass(SportsActionDao.class);
        registerDaoClass(CourseRecordDao.class);
        registerDaoClass(ReminderDao.class);
        registerDaoClass(ReminderClassDao.class);
        registerDaoClass(WeekPlanDao.class);
        registerDaoClass(ReminderDetailDao.class);
        registerDaoClass(FitnessUserDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session as the identity scope type; use
        // newSession(IdentityScopeType) to pick another.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(org.greenrobot.greendao.database.Database, boolean)} in {@link #onCreate(org.greenrobot.greendao.database.Database)}.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            // ifNotExists is false because onCreate only runs on a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            // All stored rows are lost here; IF EXISTS keeps the drop from failing when a table
            // was never created.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
