/*
 * Maps ITTeacher objects to the chd_teacher table, with columns ID, NAME and PICTURE, on top of
 * greenDAO's AbstractDao. The static createTable and dropTable manage the table, and bindValues
 * copies entity fields into a reused prepared statement. readKey and the readEntity overloads read
 * a row from a cursor starting at an offset, and updateKeyAfterInsert assigns the generated row id
 * to the entity. Adding a column means changing Properties, the CREATE TABLE string, the bind
 * indexes and the cursor reads together.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_teacher".
*/
public class ITTeacherDao extends AbstractDao<ITTeacher, Long> {

    /**
     * Same name as the literal in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "chd_teacher";

    /**
     * Properties of entity ITTeacher.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Ordinal 1 is cursor column offset + 1 and bind index 2.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Picture = new Property(2, String.class, "picture", false, "PICTURE");
    };


    public ITTeacherDao(DaoConfig config) {
        super(config);
    }
    
    public ITTeacherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME and PICTURE accept NULL, matching the nullable String fields.
        db.execSQL("CREATE TABLE " + constraint + "'chd_teacher' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'PICTURE' TEXT);"); // 2: picture
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_teacher'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITTeacher entity) {
        // Without clearing, a null name or picture would keep the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            // Bind index 3 is picture's ordinal 2 plus one.
            stmt.bindString(3, picture);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITTeacher readEntity(Cursor cursor, int offset) {
        // Example: offset 1 reads id from column 1, name from 2 and picture from 3.
        ITTeacher entity = new ITTeacher( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // picture
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITTeacher entity, int offset) {
        // Each setter runs, so a NULL column resets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicture(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITTeacher entity, long rowId) {
        // ID is an INTEGER PRIMARY KEY, so the new rowId is its value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITTeacher entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows the DAO to fill an existing ITTeacher through its setters.
        return true;
    }
    
}
