/*
 * Maps ITUser objects to rows of the uc_user SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and bindValues writes an entity's four fields into
 * a prepared statement. readKey and the two readEntity methods read a cursor row starting at a
 * given offset, either into a new object or into an existing one. After an insert the new row id
 * is copied back into the entity, so later updates and deletes can find the row by getKey.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "uc_user".
*/
public class ITUserDao extends AbstractDao<ITUser, Long> {

    public static final String TABLENAME = "uc_user";

    /**
     * Properties of entity ITUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable and the offsets used in
         * readEntity, and plus one the parameter indexes in bindValues; changing one place without
         * the others misreads columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Realname = new Property(1, String.class, "realname", false, "REALNAME");
        public final static Property Picture = new Property(2, String.class, "picture", false, "PICTURE");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
    };


    public ITUserDao(DaoConfig config) {
        super(config);
    }
    
    public ITUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'uc_user' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'REALNAME' TEXT," + // 1: realname
                "'PICTURE' TEXT," + // 2: picture
                "'PHONE' TEXT);"); // 3: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'uc_user'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITUser entity) {
        // Null fields are skipped instead of bound, so clearing first turns each skipped parameter
        // into SQL NULL rather than leaving the previous entity's value in place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and SQLite generates the AUTOINCREMENT key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(2, realname);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(3, picture);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITUser readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so NULL stays null instead of being read as a
        // number or string. For example, with offset 0 a row (5, NULL, a.jpg, NULL) gives id 5,
        // realname null, picture a.jpg and phone null.
        ITUser entity = new ITUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // realname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picture
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // phone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRealname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPicture(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITUser entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; setting it here keeps the entity
        // and its row linked by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITUser entity) {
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
