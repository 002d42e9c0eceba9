/*
 * Maps ReminderDetail objects to rows of a seven-column SQLite table through greenDAO. Properties
 * gives each column's position and name. bindValues writes an entity into an insert or update
 * statement, and the readEntity methods read a row back from a cursor starting at a given column
 * offset. These three must keep the same column order. A null id marks an entity not yet stored;
 * the table assigns the id on insert, and updateKeyAfterInsert copies it back onto the entity.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.ReminderDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for the REMINDER_DETAIL table: one row per reminder time and weekday.
 */
public class ReminderDetailDao extends AbstractDao<ReminderDetail, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "REMINDER_DETAIL";

    /**
     * Properties of entity ReminderDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, used both for the cursor offset and, plus
         * one, for the statement parameter. The true flag marks the primary key, stored in the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hour = new Property(1, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(2, int.class, "minute", false, "MINUTE");
        public final static Property Weekday = new Property(3, int.class, "weekday", false, "WEEKDAY");
        /**
         * Stored as an INTEGER, 1 for true and 0 for false.
         */
        public final static Property IsChecked = new Property(4, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property CourseId = new Property(5, int.class, "courseId", false, "COURSE_ID");
        /**
         * The only nullable column besides the key, so it has no NOT NULL.
         */
        public final static Property RemindId = new Property(6, Long.class, "remindId", false, "REMIND_ID");
    }


    public ReminderDetailDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor that ties the DAO to a session.
     */
    public ReminderDetailDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement begins CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties positions and the readEntity offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"REMINDER_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOUR\" INTEGER NOT NULL ," + // 1: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 2: minute
                "\"WEEKDAY\" INTEGER NOT NULL ," + // 3: weekday
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 4: isChecked
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 5: courseId
                "\"REMIND_ID\" INTEGER);"); // 6: remindId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMINDER_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReminderDetail entity) {
        // The statement is reused, so old values are cleared first. An unbound parameter is NULL,
        // which lets AUTOINCREMENT pick the id when the entity has none.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so the id at position 0 binds to parameter 1.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        // true binds as 1 and false as 0.
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(6, entity.getCourseId());
 
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReminderDetail entity) {
        // The same binding as the SQLiteStatement version, through greenDAO's statement type;
        // change the two together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHour());
        stmt.bindLong(3, entity.getMinute());
        stmt.bindLong(4, entity.getWeekday());
        stmt.bindLong(5, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(6, entity.getCourseId());
 
        Long remindId = entity.getRemindId();
        if (remindId != null) {
            stmt.bindLong(7, remindId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in the first column of the row. A SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReminderDetail readEntity(Cursor cursor, int offset) {
        // The offset lets the row start at a later cursor column: with offset 3, hour comes from
        // column 4. The arguments follow the constructor's order.
        ReminderDetail entity = new ReminderDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hour
            cursor.getInt(offset + 2), // minute
            cursor.getInt(offset + 3), // weekday
            cursor.getShort(offset + 4) != 0, // isChecked
            cursor.getInt(offset + 5), // courseId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // remindId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReminderDetail entity, int offset) {
        // Fills an existing entity in place instead of making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHour(cursor.getInt(offset + 1));
        entity.setMinute(cursor.getInt(offset + 2));
        entity.setWeekday(cursor.getInt(offset + 3));
        // Any value other than 0 reads as true.
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
        entity.setCourseId(cursor.getInt(offset + 5));
        entity.setRemindId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReminderDetail entity, long rowId) {
        // The new row id becomes the entity's id, so the entity can later be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReminderDetail entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReminderDetail entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
