/*
 * Maps WeekPlan objects to rows of the WEEK_PLAN table through greenDAO's AbstractDao, keyed by a
 * Long id. The Properties ordinals, the column order in createTable, the bind indexes in
 * bindValues and the cursor offsets in readEntity all follow the same ten-slot order. Adding,
 * removing or reordering a field therefore means changing every one of them together. Writes go
 * through bindValues and reads through readEntity and readKey, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.WeekPlan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class WeekPlanDao extends AbstractDao<WeekPlan, Long> {

    /**
     * The same table name is also written out as literals inside createTable and dropTable, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "WEEK_PLAN";

    /**
     * Properties of entity WeekPlan, mapping each field to its column.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the first column and the cursor offset readEntity uses for the id; the
         * true flag marks it as the primary key mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        /**
         * Boolean fields are declared as INTEGER columns, written as 1 or 0 and read back with any
         * non-zero value meaning true.
         */
        public final static Property IsNotify = new Property(3, boolean.class, "isNotify", false, "IS_NOTIFY");
        public final static Property StartDay = new Property(4, int.class, "startDay", false, "START_DAY");
        public final static Property Days = new Property(5, int.class, "days", false, "DAYS");
        public final static Property IsVitality = new Property(6, boolean.class, "isVitality", false, "IS_VITALITY");
        public final static Property CreateTimes = new Property(7, long.class, "createTimes", false, "CREATE_TIMES");
        public final static Property FinishTimes = new Property(8, long.class, "finishTimes", false, "FINISH_TIMES");
        public final static Property DeviceId = new Property(9, String.class, "deviceId", false, "DEVICE_ID");
    }


    public WeekPlanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public WeekPlanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "WEEK_PLAN"
        // (...), so running it against an existing table does nothing instead of failing;
        // primitive fields get NOT NULL while the id and DEVICE_ID may be null.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEEK_PLAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: endTime
                "\"IS_NOTIFY\" INTEGER NOT NULL ," + // 3: isNotify
                "\"START_DAY\" INTEGER NOT NULL ," + // 4: startDay
                "\"DAYS\" INTEGER NOT NULL ," + // 5: days
                "\"IS_VITALITY\" INTEGER NOT NULL ," + // 6: isVitality
                "\"CREATE_TIMES\" INTEGER NOT NULL ," + // 7: createTimes
                "\"FINISH_TIMES\" INTEGER NOT NULL ," + // 8: finishTimes
                "\"DEVICE_ID\" TEXT);"); // 9: deviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEEK_PLAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeekPlan entity) {
        // Clearing first means a slot skipped below, for a null id or deviceId, is sent as NULL
        // rather than as a value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id slot stays NULL, which lets the AUTOINCREMENT primary key choose the row
        // id; updateKeyAfterInsert then stores that id on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based, so each one is the property ordinal plus one: startTime,
        // ordinal 1, goes to index 2, and deviceId, ordinal 9, goes to index 10.
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getIsNotify() ? 1L: 0L);
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        stmt.bindLong(7, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(8, entity.getCreateTimes());
        stmt.bindLong(9, entity.getFinishTimes());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(10, deviceId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeekPlan entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getIsNotify() ? 1L: 0L);
        stmt.bindLong(5, entity.getStartDay());
        stmt.bindLong(6, entity.getDays());
        stmt.bindLong(7, entity.getIsVitality() ? 1L: 0L);
        stmt.bindLong(8, entity.getCreateTimes());
        stmt.bindLong(9, entity.getFinishTimes());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(10, deviceId);
        }
    }

    @Override
    public Long getKey(WeekPlan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeekPlan entity) {
        // Unlike getKey, this expects a non-null entity; it reports false while the id is still
        // null, as it is before updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public WeekPlan readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity can start anywhere in a wider cursor
        // row: with offset 3, the id is column 3 and deviceId is column 12.
        WeekPlan entity = new WeekPlan(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // startTime
            cursor.getLong(offset + 2), // endTime
            cursor.getShort(offset + 3) != 0, // isNotify
            cursor.getInt(offset + 4), // startDay
            cursor.getInt(offset + 5), // days
            cursor.getShort(offset + 6) != 0, // isVitality
            cursor.getLong(offset + 7), // createTimes
            cursor.getLong(offset + 8), // finishTimes
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // deviceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeekPlan entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        entity.setIsNotify(cursor.getShort(offset + 3) != 0);
        entity.setStartDay(cursor.getInt(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
        entity.setIsVitality(cursor.getShort(offset + 6) != 0);
        entity.setCreateTimes(cursor.getLong(offset + 7));
        entity.setFinishTimes(cursor.getLong(offset + 8));
        entity.setDeviceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeekPlan entity, long rowId) {
        // Writes the database row id into the entity so that later hasKey and getKey calls see it
        // as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset and gives null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
