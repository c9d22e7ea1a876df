/*
 * Maps ITStudentSchool objects to the chd_student table via greenDAO's AbstractDao, storing an id
 * and two Long columns, STU_ID and CLASS_ID. The static createTable and dropTable make and remove
 * the schema. bindValues writes fields into a reused statement, readKey and the readEntity
 * overloads read them from a cursor starting at an offset, and updateKeyAfterInsert sets the
 * generated id on the entity. Each column's property ordinal, CREATE TABLE position, bind index
 * minus one and cursor position minus offset agree.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_student".
*/
public class ITStudentSchoolDao extends AbstractDao<ITStudentSchool, Long> {

    /**
     * The table name differs from the entity class name; queries and the SQL below all use
     * chd_student.
     */
    public static final String TABLENAME = "chd_student";

    /**
     * Properties of entity ITStudentSchool.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Stu_id = new Property(1, Long.class, "stu_id", false, "STU_ID");
        /**
         * A Long property stored in an INTEGER column, so values across the long range fit.
         */
        public final static Property Class_id = new Property(2, Long.class, "class_id", false, "CLASS_ID");
    };


    public ITStudentSchoolDao(DaoConfig config) {
        super(config);
    }
    
    public ITStudentSchoolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STU_ID and CLASS_ID are plain INTEGER columns with no foreign key or NOT NULL
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "'chd_student' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'STU_ID' INTEGER," + // 1: stu_id
                "'CLASS_ID' INTEGER);"); // 2: class_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_student'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITStudentSchool entity) {
        // Clearing stops a null stu_id or class_id from inheriting the previous entity's bound
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stu_id = entity.getStu_id();
        if (stu_id != null) {
            // Ordinal 1 maps to bind index 2.
            stmt.bindLong(2, stu_id);
        }
 
        Long class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindLong(3, class_id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITStudentSchool readEntity(Cursor cursor, int offset) {
        // Example: offset 0 gives id from column 0, stu_id from 1 and class_id from 2; each NULL
        // becomes null.
        ITStudentSchool entity = new ITStudentSchool( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stu_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // class_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITStudentSchool entity, int offset) {
        // All three fields are overwritten, so afterwards the instance reflects only the current
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStu_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITStudentSchool entity, long rowId) {
        // ID is an INTEGER PRIMARY KEY, so rowId is its value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITStudentSchool entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True permits the DAO to change an existing instance through its setters.
        return true;
    }
    
}
