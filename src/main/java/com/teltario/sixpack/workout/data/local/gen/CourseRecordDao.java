/*
 * Maps CourseRecord objects to rows of the COURSE_RECORD SQLite table for greenDAO. The Properties
 * ordinals set the column order, and every other member depends on it. createTable declares the
 * columns in that order, and both bindValues overloads bind each field at ordinal plus one,
 * because statement parameters count from 1. The readEntity methods read each field at cursor
 * offset plus ordinal. On insert a null id is left unbound so SQLite assigns one, and
 * updateKeyAfterInsert then writes the new row id back into the entity.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.CourseRecord;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class CourseRecordDao extends AbstractDao<CourseRecord, Long> {

    public static final String TABLENAME = "COURSE_RECORD";

    /**
     * Properties of entity CourseRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key column; its Long type lets it stay null until the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as epoch milliseconds in a nullable INTEGER column; a Date whose getTime() is
         * 5000 is saved as 5000 and read back as new Date(5000).
         */
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(4, long.class, "courseType", false, "COURSE_TYPE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property Calories = new Property(7, int.class, "calories", false, "CALORIES");
        public final static Property IsFinish = new Property(8, boolean.class, "isFinish", false, "IS_FINISH");
    }


    public CourseRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CourseRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DATE and NAME are nullable, matching the object-typed fields; primitive fields
        // always have a value to bind, so they are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 4: courseType
                "\"NAME\" TEXT," + // 5: name
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"CALORIES\" INTEGER NOT NULL ," + // 7: calories
                "\"IS_FINISH\" INTEGER NOT NULL );"); // 8: isFinish
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseRecord entity) {
        // Resets every parameter to NULL first; greenDAO reuses prepared statements, so without
        // this a null date or name would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null, so the insert passes NULL and AUTOINCREMENT assigns the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        // Binds 1 for true and 0 for false, which readEntity decodes with getShort != 0.
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    /**
     * Binds the same indexes and values as the SQLiteStatement overload, through greenDAO's
     * DatabaseStatement wrapper; a change to one overload must be made in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getCourseType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getCalories());
        stmt.bindLong(9, entity.getIsFinish() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseRecord readEntity(Cursor cursor, int offset) {
        // Positions are relative to offset, so this also works when the entity's columns start
        // partway into a joined cursor; with offset 3, name comes from column 8 and isFinish from
        // column 11.
        CourseRecord entity = new CourseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getLong(offset + 3), // courseId
            cursor.getLong(offset + 4), // courseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getLong(offset + 6), // time
            cursor.getInt(offset + 7), // calories
            cursor.getShort(offset + 8) != 0 // isFinish
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseRecord entity, int offset) {
        // Refills an object the caller already holds, with the same column mapping and null
        // handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setCourseType(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setCalories(cursor.getInt(offset + 7));
        entity.setIsFinish(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseRecord entity, long rowId) {
        // Receives SQLite's row id, which for this AUTOINCREMENT _id is the new key; storing it
        // lets later updates and deletes of this object find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseRecord entity) {
        // Unlike getKey, this needs a non-null entity; it returns false for an entity not yet
        // inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update and refresh CourseRecord rows in place.
        return true;
    }
    
}
