/*
 * Maps DayRecord objects to rows of the DAY_RECORD SQLite table for greenDAO, in the column order
 * given by the Properties ordinals. The hourList field, a List of WorkoutTime, has no column type
 * of its own. One WorkoutTimeConverter turns it into a TEXT value when the bindValues overloads
 * write a row, and back into a list when the readEntity methods read one. Dates are stored as
 * epoch milliseconds and booleans as 1 or 0. A null id is left for SQLite to fill, after which
 * updateKeyAfterInsert copies the row id into the entity.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.DayRecord;
import com.teltario.sixpack.workout.data.model.WorkoutTime;
import com.teltario.sixpack.workout.data.model.WorkoutTimeConverter;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class DayRecordDao extends AbstractDao<DayRecord, Long> {

    public static final String TABLENAME = "DAY_RECORD";

    /**
     * Properties of entity DayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        /**
         * The Property type is String because the column holds the converter's text, while the
         * entity field is a list.
         */
        public final static Property HourList = new Property(2, String.class, "hourList", false, "HOUR_LIST");
        public final static Property IsFinish = new Property(3, boolean.class, "isFinish", false, "IS_FINISH");
        public final static Property IsVitality = new Property(4, boolean.class, "isVitality", false, "IS_VITALITY");
        public final static Property FinishTimes = new Property(5, int.class, "finishTimes", false, "FINISH_TIMES");
        public final static Property Calories = new Property(6, int.class, "calories", false, "CALORIES");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }

    /**
     * Used for both writes and reads by this DAO; the text convertToDatabaseValue produces must be
     * text that convertToEntityProperty can parse, or saved hour lists will not load back.
     */
    private final WorkoutTimeConverter hourListConverter = new WorkoutTimeConverter();

    public DayRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DayRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DATE and HOUR_LIST are nullable, matching the object-typed fields; the flags and
        // counters are primitives and always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HOUR_LIST\" TEXT," + // 2: hourList
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 3: isFinish
                "\"IS_VITALITY\" INTEGER NOT NULL ," + // 4: isVitality
                "\"FINISH_TIMES\" INTEGER NOT NULL ," + // 5: finishTimes
                "\"CALORIES\" INTEGER NOT NULL ," + // 6: calories
                "\"TIME\" INTEGER NOT NULL );"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayRecord entity) {
        // Clears first so that, in a reused statement, a null date or hour list becomes NULL
        // instead of keeping the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        List<WorkoutTime> hourList = entity.getHourList();
        // A null list stays unbound and is stored as NULL without calling the converter; an empty
        // list is not null, so it does go through the converter.
        if (hourList != null) {
            stmt.bindString(3, hourListConverter.convertToDatabaseValue(hourList));
        }
        // With isFinish true and isVitality false, this binds 1 at parameter 4 and the next line
        // binds 0 at parameter 5.
        stmt.bindLong(4, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishTimes());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getTime());
    }

    /**
     * Binds the same mapping as the SQLiteStatement overload, through the DatabaseStatement
     * wrapper; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DayRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        List<WorkoutTime> hourList = entity.getHourList();
        if (hourList != null) {
            stmt.bindString(3, hourListConverter.convertToDatabaseValue(hourList));
        }
        stmt.bindLong(4, entity.getIsFinish() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(6, entity.getFinishTimes());
        stmt.bindLong(7, entity.getCalories());
        stmt.bindLong(8, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DayRecord readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus ordinal; with offset 0, the hourList text comes from
        // column 2 and time from column 7. A NULL HOUR_LIST gives a null list without calling the
        // converter.
        DayRecord entity = new DayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.isNull(offset + 2) ? null : hourListConverter.convertToEntityProperty(cursor.getString(offset + 2)), // hourList
            cursor.getShort(offset + 3) != 0, // isFinish
            cursor.getShort(offset + 4) != 0, // isVitality
            cursor.getInt(offset + 5), // finishTimes
            cursor.getInt(offset + 6), // calories
            cursor.getLong(offset + 7) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayRecord entity, int offset) {
        // Overwrites every field of an existing object with the row's values, with the same null
        // handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setHourList(cursor.isNull(offset + 2) ? null : hourListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setIsFinish(cursor.getShort(offset + 3) != 0);
        entity.setIsVitality(cursor.getShort(offset + 4) != 0);
        entity.setFinishTimes(cursor.getInt(offset + 5));
        entity.setCalories(cursor.getInt(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DayRecord entity, long rowId) {
        // Stores SQLite's new row id as the key, so later updates and deletes of this object
        // target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DayRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DayRecord entity) {
        // Needs a non-null entity; it returns false when the entity has no id yet, as before its
        // first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update and refresh DayRecord rows in place.
        return true;
    }
    
}
