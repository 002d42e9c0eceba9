/*
 * Maps SportsCourse objects to and from rows of SPORTS_COURSE for greenDAO in the same way as the
 * action DAO. The difference is the exercise list: one SportsItemConverter held by the DAO turns
 * it into JSON text on write and back into a list on read. Parameters 1..6 and cursor offsets 0..5
 * follow the order of Properties.
 */
package com.teltario.sixpack.workout.data.local.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.teltario.sixpack.workout.data.model.SportsCourse;
import com.teltario.sixpack.workout.data.model.SportsItem;
import com.teltario.sixpack.workout.data.model.SportsItemConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for the SPORTS_COURSE table of the bundled sports database (assets/butt-sports-db); no code
 * creates this table. exercise is kept as JSON text through SportsItemConverter.
 */
public class SportsCourseDao extends AbstractDao<SportsCourse, Long> {

    public static final String TABLENAME = "SPORTS_COURSE";

    /**
     * Properties of entity SportsCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(2, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property Calories = new Property(3, int.class, "calories", false, "CALORIES");
        public final static Property CourseTime = new Property(4, long.class, "courseTime", false, "COURSE_TIME");
        public final static Property Exercise = new Property(5, String.class, "exercise", false, "EXERCISE");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * overloads.
     */
    private final SportsItemConverter exerciseConverter = new SportsItemConverter();

    public SportsCourseDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public SportsCourseDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportsCourse entity) {
        // Clearing matters for the nullable id and exercise, because a skipped bind must read as
        // NULL and not as the previous course's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getCalories());
        stmt.bindLong(5, entity.getCourseTime());
 
        // A null list leaves EXERCISE NULL, but an empty list (a rest day) is bound as the text []
        // and so is not NULL. For example, one item with actionId 3, time 20 and rest 10 is stored
        // as [{"actionId":3,"time":20,"rest":10}].
        List<SportsItem> exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(6, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    /**
     * DatabaseStatement copy of the binding above; keep the two in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SportsCourse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getCourseType());
        stmt.bindLong(4, entity.getCalories());
        stmt.bindLong(5, entity.getCourseTime());
 
        List<SportsItem> exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(6, exerciseConverter.convertToDatabaseValue(exercise));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * EXERCISE is parsed only when it is not NULL, so a NULL column gives a null list while []
     * gives an empty one; the four number columns go straight into primitives.
     */
    @Override
    public SportsCourse readEntity(Cursor cursor, int offset) {
        SportsCourse entity = new SportsCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // courseId
            cursor.getInt(offset + 2), // courseType
            cursor.getInt(offset + 3), // calories
            cursor.getLong(offset + 4), // courseTime
            cursor.isNull(offset + 5) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 5)) // exercise
        );
        return entity;
    }
     
    /**
     * Refills an existing course from the same layout and replaces its exercise list with a
     * freshly parsed one.
     */
    @Override
    public void readEntity(Cursor cursor, SportsCourse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setCourseType(cursor.getInt(offset + 2));
        entity.setCalories(cursor.getInt(offset + 3));
        entity.setCourseTime(cursor.getLong(offset + 4));
        entity.setExercise(cursor.isNull(offset + 5) ? null : exerciseConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /**
     * Stores the insert's row id as the course id.
     */
    @Override
    protected final Long updateKeyAfterInsert(SportsCourse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportsCourse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(SportsCourse entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, so the DAO may write keys and refreshed fields back into the course object.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
