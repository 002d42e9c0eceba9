/*
 * Converts ReminderClass objects to and from rows of the REMINDER_CLASS SQLite table for
 * greenDAO's AbstractDao, which calls these hooks for insert, update, load and delete. A row holds
 * a checked flag, a course id and a time of day given as hour and minute. The boolean is stored as
 * an INTEGER 1 or 0, because SQLite has no boolean type. Column positions are shared by the
 * Properties ordinals, the CREATE TABLE text, the bind indices (ordinal plus one) and the cursor
 * offsets, so they must stay aligned.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.ReminderClass;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class ReminderClassDao extends AbstractDao<ReminderClass, Long> {

    public static final String TABLENAME = "REMINDER_CLASS";

    /**
     * Properties of entity ReminderClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is ordinal 0 on "_id"; it is null until SQLite assigns a row id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The boolean is held in an INTEGER NOT NULL column: 1 means true and 0 means false.
         */
        public final static Property IsChecked = new Property(1, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(2, int.class, "courseId", false, "COURSE_ID");
        public final static Property Hour = new Property(3, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(4, int.class, "minute", false, "MINUTE");
    }


    public ReminderClassDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public ReminderClassDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER_CLASS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 1: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 2: courseId
                "\"HOUR\" INTEGER NOT NULL ," + // 3: hour
                "\"MINUTE\" INTEGER NOT NULL );"); // 4: minute
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER_CLASS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderClass entity) {
        // Clearing first leaves any unbound parameter as NULL, so a reused statement keeps no
        // values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT key assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is bound as 1L and false as 0L; readEntity reverses this with getShort(...) != 0.
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderClass entity) {
        // Same binding as the SQLiteStatement overload, written for greenDAO's Database
        // abstraction; keep the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(3, entity.getCourseId());
        stmt.bindLong(4, entity.getHour());
        stmt.bindLong(5, entity.getMinute());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 2, the key is
        // column 2 and minute is column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReminderClass readEntity(Cursor cursor, int offset) {
        // The arguments follow ReminderClass's constructor order. Any nonzero stored flag reads
        // back as true, so a stored 1 becomes true and 0 becomes false.
        ReminderClass entity = new ReminderClass(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // isChecked
            cursor.getInt(offset + 2), // courseId
            cursor.getInt(offset + 3), // hour
            cursor.getInt(offset + 4) // minute
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReminderClass entity, int offset) {
        // Refreshes an existing object in place, overwriting all five fields from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsChecked(cursor.getShort(offset + 1) != 0);
        entity.setCourseId(cursor.getInt(offset + 2));
        entity.setHour(cursor.getInt(offset + 3));
        entity.setMinute(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReminderClass entity, long rowId) {
        // Copies SQLite's new row id onto the entity after insert, so later updates and deletes
        // target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReminderClass entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReminderClass entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing entity objects, for example the key
        // set in updateKeyAfterInsert.
        return true;
    }
    
}
