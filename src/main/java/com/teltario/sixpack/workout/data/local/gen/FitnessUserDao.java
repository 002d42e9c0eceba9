/*
 * Converts FitnessUser objects to and from rows of the FITNESS_USER SQLite table for greenDAO's
 * AbstractDao, which calls these hooks to insert, update, load and delete. Each of the 14 columns
 * has one fixed position that is repeated in the Properties ordinals, the CREATE TABLE text, the
 * bind indices (ordinal plus one) and the cursor offsets; all of them must change together. String
 * fields map to nullable TEXT columns and int fields map to NOT NULL INTEGER columns. The Long row
 * id is assigned by SQLite on insert and copied back into the entity.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.FitnessUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class FitnessUserDao extends AbstractDao<FitnessUser, Long> {

    public static final String TABLENAME = "FITNESS_USER";

    /**
     * Properties of entity FitnessUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is ordinal 0 on column "_id"; a null value means the row has not been inserted
         * yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every String property here is nullable TEXT: deviceId, name, height, weight, icon and
         * description.
         */
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Every int property maps to an INTEGER NOT NULL column and is always bound, even when it
         * is 0.
         */
        public final static Property Age = new Property(3, int.class, "age", false, "AGE");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        /**
         * Height is kept as text, and its unit is a separate int in HeightUnit.
         */
        public final static Property Height = new Property(5, String.class, "height", false, "HEIGHT");
        public final static Property HeightUnit = new Property(6, int.class, "heightUnit", false, "HEIGHT_UNIT");
        /**
         * Weight is kept as text, and its unit is a separate int in WeightUnit, the same pattern
         * as Height.
         */
        public final static Property Weight = new Property(7, String.class, "weight", false, "WEIGHT");
        public final static Property WeightUnit = new Property(8, int.class, "weightUnit", false, "WEIGHT_UNIT");
        public final static Property Level = new Property(9, int.class, "level", false, "LEVEL");
        public final static Property Growth = new Property(10, int.class, "growth", false, "GROWTH");
        public final static Property Icon = new Property(11, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(12, String.class, "description", false, "DESCRIPTION");
        public final static Property Hour = new Property(13, int.class, "hour", false, "HOUR");
    }


    public FitnessUserDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public FitnessUserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FITNESS_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"NAME\" TEXT," + // 2: name
                "\"AGE\" INTEGER NOT NULL ," + // 3: age
                "\"GENDER\" INTEGER NOT NULL ," + // 4: gender
                "\"HEIGHT\" TEXT," + // 5: height
                "\"HEIGHT_UNIT\" INTEGER NOT NULL ," + // 6: heightUnit
                "\"WEIGHT\" TEXT," + // 7: weight
                "\"WEIGHT_UNIT\" INTEGER NOT NULL ," + // 8: weightUnit
                "\"LEVEL\" INTEGER NOT NULL ," + // 9: level
                "\"GROWTH\" INTEGER NOT NULL ," + // 10: growth
                "\"ICON\" TEXT," + // 11: icon
                "\"DESCRIPTION\" TEXT," + // 12: description
                "\"HOUR\" INTEGER NOT NULL );"); // 13: hour
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FITNESS_USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FitnessUser entity) {
        // Clearing first leaves every parameter not bound below as NULL, so a reused statement
        // does not carry over values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT key picks a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // Each String is bound only when it is non-null; a null string becomes NULL through
            // the earlier clearBindings.
            stmt.bindString(2, deviceId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Primitive ints are bound unconditionally to satisfy the NOT NULL columns.
        stmt.bindLong(4, entity.getAge());
        stmt.bindLong(5, entity.getGender());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }
        stmt.bindLong(7, entity.getHeightUnit());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
        stmt.bindLong(9, entity.getWeightUnit());
        stmt.bindLong(10, entity.getLevel());
        stmt.bindLong(11, entity.getGrowth());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
        // Parameter 14 is the last one and corresponds to ordinal 13, the HOUR column.
        stmt.bindLong(14, entity.getHour());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FitnessUser entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's Database abstraction; any change to
        // one must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getAge());
        stmt.bindLong(5, entity.getGender());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }
        stmt.bindLong(7, entity.getHeightUnit());
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(8, weight);
        }
        stmt.bindLong(9, entity.getWeightUnit());
        stmt.bindLong(10, entity.getLevel());
        stmt.bindLong(11, entity.getGrowth());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(12, icon);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
        stmt.bindLong(14, entity.getHour());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is nonzero for
        // joined queries. With offset 3, the key is column 3 and hour is column 16.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FitnessUser readEntity(Cursor cursor, int offset) {
        // The arguments follow the parameter order of FitnessUser's 14-argument constructor; NULL
        // values in TEXT columns and the key become null.
        FitnessUser entity = new FitnessUser(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // age
            cursor.getInt(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // height
            cursor.getInt(offset + 6), // heightUnit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // weight
            cursor.getInt(offset + 8), // weightUnit
            cursor.getInt(offset + 9), // level
            cursor.getInt(offset + 10), // growth
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // icon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // description
            cursor.getInt(offset + 13) // hour
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FitnessUser entity, int offset) {
        // Refreshes an existing object in place; every field is overwritten, so a NULL column
        // clears the matching String.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAge(cursor.getInt(offset + 3));
        entity.setGender(cursor.getInt(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeightUnit(cursor.getInt(offset + 6));
        entity.setWeight(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeightUnit(cursor.getInt(offset + 8));
        entity.setLevel(cursor.getInt(offset + 9));
        entity.setGrowth(cursor.getInt(offset + 10));
        entity.setIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHour(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FitnessUser entity, long rowId) {
        // Receives SQLite's new row id after insert and stores it on the entity, so later updates
        // and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FitnessUser entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FitnessUser entity) {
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
