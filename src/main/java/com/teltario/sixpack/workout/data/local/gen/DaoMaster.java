package com.teltario.sixpack.workout.data.local.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.a.a.b.f;
import org.a.a.b_2;
import org.a.a.c.d_2;

/**
* Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends b_2 {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.a.a.b.a_2 db, boolean ifNotExists) {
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
    public static void dropAllTables(org.a.a.b.a_2 db, boolean ifExists) {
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
        org.a.a.b.a_2 db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }
    
    /**
     * Each DAO class must be registered here, or DaoSession's constructor gets null from
     * daoConfigMap and throws on .a().
     */
    public DaoMaster(org.a.a.b.a_2 db) {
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
        // The default session uses d_2.Session as the identity scope type; use newSession(d_2) to
        // pick another.
        return new DaoSession(db, d_2.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(d_2 type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(org.a.a.b.a_2, boolean)} in {@link #onCreate(org.a.a.b.a_2)}.
     */
    public static abstract class OpenHelper extends org.a.a.b.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.a.a.b.a_2 db) {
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
        public void onUpgrade(org.a.a.b.a_2 db, int oldVersion, int newVersion) {
            StringBuilder sb = new StringBuilder();

            // The message is built but never used; the upgrade step is just the drop followed by
            // recreation.
            sb.append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            // All stored rows are lost here; IF EXISTS keeps the drop from failing when a table
            // was never created.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
