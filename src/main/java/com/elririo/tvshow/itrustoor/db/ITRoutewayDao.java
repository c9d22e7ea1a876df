/*
 * Maps ITRouteway objects to the single-column chd_routeway table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and bindValues fills statement parameters. readKey
 * and the readEntity overloads read a cursor row, and updateKeyAfterInsert stores the generated
 * id. Because the only column is the key, inserting an entity with a null id just creates a new
 * row with the next AUTOINCREMENT value.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_routeway".
*/
public class ITRoutewayDao extends AbstractDao<ITRouteway, Long> {

    public static final String TABLENAME = "chd_routeway";

    /**
     * Properties of entity ITRouteway.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sole property; ordinal 0 is the cursor position relative to offset and one less than
         * bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    };


    public ITRoutewayDao(DaoConfig config) {
        super(config);
    }
    
    public ITRoutewayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'chd_routeway' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_routeway'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITRouteway entity) {
        // Clears the previous entity's binding so a null id binds as NULL instead of a stale
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITRouteway readEntity(Cursor cursor, int offset) {
        ITRouteway entity = new ITRouteway( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITRouteway entity, int offset) {
        // Sets id to null when the column is NULL rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITRouteway entity, long rowId) {
        // rowId equals ID because ID is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITRouteway entity) {
        // A null entity returns a null key.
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
