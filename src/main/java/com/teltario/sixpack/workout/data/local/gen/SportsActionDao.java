/*
 * Maps SportsAction objects to and from rows of SPORTS_ACTION for greenDAO. On a write, greenDAO
 * hands an entity to bindValues, which fills statement parameters 1..10 in the order of
 * Properties. On a read, readEntity builds or refills an entity from a cursor, starting at a given
 * column offset. The key is the Long _id: readKey, getKey and hasKey expose it, and
 * updateKeyAfterInsert stores the row id returned by the insert. Both bindValues overloads and
 * both readEntity overloads must keep the column order of Properties.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.SportsAction;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for the SPORTS_ACTION table of the bundled sports database (assets/butt-sports-db); no code
 * creates this table. time and rest are not columns: they come from the course at run time.
 */
public class SportsActionDao extends AbstractDao<SportsAction, Long> {

    public static final String TABLENAME = "SPORTS_ACTION";

    /**
     * Properties of entity SportsAction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column position; it is the cursor offset used
         * in readEntity and, plus one, the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionId = new Property(1, int.class, "actionId", false, "ACTION_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property VideoPath = new Property(5, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property Coach = new Property(6, String.class, "coach", false, "COACH");
        public final static Property Speed = new Property(7, int.class, "speed", false, "SPEED");
        public final static Property Duration = new Property(8, int.class, "duration", false, "DURATION");
        public final static Property DescriptionName = new Property(9, String.class, "descriptionName", false, "DESCRIPTION_NAME");
    }


    public SportsActionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SportsActionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Parameter n holds the property with ordinal n-1, so _id is 1 and DESCRIPTION_NAME is 10.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsAction entity) {
        // greenDAO reuses its statements, so without this a null id or text would keep the value
        // bound for the previous entity; cleared parameters are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A new entity has a null id, so _id is left NULL for the database to fill, and
        // updateKeyAfterInsert then copies the row id back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a null check, since actionId, speed and duration
        // can't be null.
        stmt.bindLong(2, entity.getActionId());
        bindText(stmt, 3, entity.getName());
        bindText(stmt, 4, entity.getUnit());
        bindText(stmt, 5, entity.getImagePath());
        bindText(stmt, 6, entity.getVideoPath());
        bindText(stmt, 7, entity.getCoach());
        stmt.bindLong(8, entity.getSpeed());
        stmt.bindLong(9, entity.getDuration());
        bindText(stmt, 10, entity.getDescriptionName());
    }

    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper; a
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsAction entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActionId());
        bindText(stmt, 3, entity.getName());
        bindText(stmt, 4, entity.getUnit());
        bindText(stmt, 5, entity.getImagePath());
        bindText(stmt, 6, entity.getVideoPath());
        bindText(stmt, 7, entity.getCoach());
        stmt.bindLong(8, entity.getSpeed());
        stmt.bindLong(9, entity.getDuration());
        bindText(stmt, 10, entity.getDescriptionName());
    }

    /** A null text is left unbound, so it is stored as NULL. */
    private static void bindText(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the key is read from
     * offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Nullable columns go through isNull so SQL NULL becomes Java null, while the int columns are
     * read straight into primitives; with offset 0, for example, column 7 fills speed.
     */
    @Override
    public SportsAction readEntity(Cursor cursor, int offset) {
        SportsAction entity = new SportsAction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // actionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coach
            cursor.getInt(offset + 7), // speed
            cursor.getInt(offset + 8), // duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // descriptionName
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the same column layout, setting all ten fields so nothing
     * from its earlier state remains.
     */
    @Override
    public void readEntity(Cursor cursor, SportsAction entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoach(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpeed(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getInt(offset + 8));
        entity.setDescriptionName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /**
     * The rowId returned by the insert becomes the entity's id, so the entity can then be updated
     * or deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SportsAction entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportsAction entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity; false means no id has been set yet.
     */
    @Override
    public boolean hasKey(SportsAction entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true because the entity has setters, so greenDAO may write the new key and refreshed
     * values back into it.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
