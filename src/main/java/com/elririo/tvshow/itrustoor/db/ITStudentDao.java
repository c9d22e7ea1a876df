/*
 * Maps ITStudent objects to the uc_student table through greenDAO's AbstractDao, using three
 * columns: ID, REALNAME and PICTURE. createTable and dropTable handle the schema, and bindValues
 * writes entity fields into a reused prepared statement. readKey and the readEntity overloads read
 * a cursor row from a given offset, and updateKeyAfterInsert copies the generated row id into the
 * entity. The property ordinals, column order, bind indexes and cursor positions must stay
 * aligned.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "uc_student".
*/
public class ITStudentDao extends AbstractDao<ITStudent, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "uc_student";

    /**
     * Properties of entity ITStudent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Realname = new Property(1, String.class, "realname", false, "REALNAME");
        /**
         * Ordinal 2 means cursor column offset + 2 and bind index 3.
         */
        public final static Property Picture = new Property(2, String.class, "picture", false, "PICTURE");
    };


    public ITStudentDao(DaoConfig config) {
        super(config);
    }
    
    public ITStudentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REALNAME and PICTURE have no NOT NULL constraint, so either may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'uc_student' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'REALNAME' TEXT," + // 1: realname
                "'PICTURE' TEXT);"); // 2: picture
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'uc_student'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITStudent entity) {
        // Otherwise the last entity's bindings stay on the statement, so a null realname or
        // picture would reuse the old string.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(2, realname);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            // The bind index is the property ordinal plus one, here 2 + 1.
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
    public ITStudent readEntity(Cursor cursor, int offset) {
        // Example: with offset 4, id comes from column 4, realname from 5 and picture from 6.
        ITStudent entity = new ITStudent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // realname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // picture
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITStudent entity, int offset) {
        // Every field is reassigned, so NULL columns clear fields that held values before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRealname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicture(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITStudent entity, long rowId) {
        // rowId is the ID of the new row since ID is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITStudent entity) {
        // Returns null for a null entity and for any entity whose id was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
