/*
 * Maps VitalityRecord objects to VITALITY_RECORD rows for greenDAO and, unlike the
 * bundled-database DAOs, can create and drop that table itself. The Date field is stored as epoch
 * milliseconds in an INTEGER column and rebuilt as a Date on read. Title and date may be NULL,
 * while TIME and GROWTH are NOT NULL and are always bound from primitives. Parameters 1..5 in
 * bindValues and offsets 0..4 in readEntity follow the order of Properties and of the CREATE TABLE
 * columns.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.VitalityRecord;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for the VITALITY_RECORD table.
 */
public class VitalityRecordDao extends AbstractDao<VitalityRecord, Long> {

    public static final String TABLENAME = "VITALITY_RECORD";

    /**
     * Properties of entity VitalityRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Date.class, "date", false, "DATE");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Growth = new Property(4, int.class, "growth", false, "GROWTH");
    }


    public VitalityRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public VitalityRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing on an existing table; when it is
        // false, SQLite fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, it is the SQLite row id, and the id of
        // a deleted row is not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"VITALITY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TITLE\" TEXT," + // 3: title
                "\"GROWTH\" INTEGER NOT NULL );"); // 4: growth
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, SQLite fails when asked to drop a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VITALITY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VitalityRecord entity) {
        // Cleared first so that a null id, date or title is stored as NULL and not as the last
        // record's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // Bound as Date.getTime(), milliseconds since the epoch; readEntity reverses this with
            // new Date(long).
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getGrowth());
    }

    /**
     * DatabaseStatement copy of the binding above; keep both in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VitalityRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getGrowth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * DATE and TITLE go through isNull so that NULL stays null, while TIME and GROWTH are NOT NULL
     * columns read straight into primitives.
     */
    @Override
    public VitalityRecord readEntity(Cursor cursor, int offset) {
        VitalityRecord entity = new VitalityRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // date
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4) // growth
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing record from the same five columns.
     */
    @Override
    public void readEntity(Cursor cursor, VitalityRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrowth(cursor.getInt(offset + 4));
     }
    
    /**
     * Since _id is the row id, the rowId from the insert is exactly the new key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VitalityRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VitalityRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; false means no id has been set yet.
     */
    @Override
    public boolean hasKey(VitalityRecord entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
