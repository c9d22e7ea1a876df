/*
 * Hooks greenDAO's AbstractDao calls to store ITGrade objects in chd_grade. The table holds only
 * its key, ID at position 0, so binding and reading each handle that one column. An insert with a
 * null id gets a fresh row id from SQLite, and updateKeyAfterInsert writes it back.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_grade".
*/
public class ITGradeDao extends AbstractDao<ITGrade, Long> {

    public static final String TABLENAME = "chd_grade";

    /**
     * Properties of entity ITGrade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single column: position 0, primary key, named ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    };


    public ITGradeDao(DaoConfig config) {
        super(config);
    }
    
    public ITGradeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When true, an existing chd_grade table is left as is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on ID lets SQLite choose the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "'chd_grade' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping a missing table throws unless ifExists adds the IF EXISTS clause.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_grade'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITGrade entity) {
        // Clears the id bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert gets the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from position offset in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITGrade readEntity(Cursor cursor, int offset) {
        // The isNull test makes a NULL id come back as null, not 0.
        ITGrade entity = new ITGrade( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITGrade entity, int offset) {
        // Replaces the object's id in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITGrade entity, long rowId) {
        // Copies the assigned row id into the object.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITGrade entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows updates to existing rows.
        return true;
    }
    
}
