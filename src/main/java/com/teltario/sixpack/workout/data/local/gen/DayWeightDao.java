/*
 * Converts DayWeight objects to and from rows of the DAY_WEIGHT SQLite table for greenDAO's
 * AbstractDao, which calls these hooks during insert, update, load and delete. Column positions
 * are written out four times: as the Properties ordinals, in the CREATE TABLE text, as bind
 * indices (ordinal plus one) and as cursor offsets. All four must stay aligned whenever a column
 * is added or moved. The key is a Long row id that SQLite assigns on insert and that is written
 * back into the entity afterwards.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.DayWeight;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class DayWeightDao extends AbstractDao<DayWeight, Long> {

    public static final String TABLENAME = "DAY_WEIGHT";

    /**
     * Properties of entity DayWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id" and is bound at parameter 1; every other property
         * follows the same ordinal-plus-one rule.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is nullable and is stored as INTEGER epoch milliseconds, while DateTime is a
         * separate primitive long column that cannot be NULL.
         */
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property DateTime = new Property(2, long.class, "dateTime", false, "DATE_TIME");
        public final static Property Weight = new Property(3, float.class, "weight", false, "WEIGHT");
    }


    public DayWeightDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DayWeightDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_WEIGHT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 2: dateTime
                "\"WEIGHT\" REAL NOT NULL );"); // 3: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_WEIGHT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DayWeight entity) {
        // Clearing first turns every parameter left unbound below into NULL, so a reused statement
        // never keeps values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the AUTOINCREMENT key chooses a fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // Stored as a millisecond count: a Date 1500 ms after the epoch binds 1500, and
            // readEntity rebuilds it with new Date(1500).
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getDateTime());
        // The float is widened to double for binding, and readEntity reads it back with getFloat.
        stmt.bindDouble(4, entity.getWeight());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DayWeight entity) {
        // Same binding as the SQLiteStatement overload, but for greenDAO's Database abstraction;
        // keep the two in step.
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
        stmt.bindDouble(4, entity.getWeight());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which is nonzero for joined
        // queries. With offset 4, the key is column 4 and weight is column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DayWeight readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of DayWeight's constructor parameters; a NULL key or
        // date becomes null.
        DayWeight entity = new DayWeight(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // dateTime
            cursor.getFloat(offset + 3) // weight
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayWeight entity, int offset) {
        // Overwrites every field of an existing object, including setting fields to null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setDateTime(cursor.getLong(offset + 2));
        entity.setWeight(cursor.getFloat(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DayWeight entity, long rowId) {
        // Receives SQLite's new row id after insert, so the in-memory object carries the key it
        // was stored under.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DayWeight entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DayWeight entity) {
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
