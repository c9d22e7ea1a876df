/*
 * Maps ITUpdates objects to rows of the chd_updates SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable build the schema, and bindValues turns an entity into the parameters
 * of a prepared statement. readKey and both readEntity methods turn a cursor row back into values,
 * reading columns offset, offset+1 and offset+2 in the order Properties fixes. After an insert the
 * generated row id is written back into the entity, so the same object can later be updated or
 * deleted by its key.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_updates".
*/
public class ITUpdatesDao extends AbstractDao<ITUpdates, Long> {

    public static final String TABLENAME = "chd_updates";

    /**
     * Properties of entity ITUpdates.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets in
         * readEntity, and shifted by one the bind indexes in bindValues; Id is the only property
         * marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Table = new Property(1, String.class, "table", false, "TABLE");
        public final static Property Update_time = new Property(2, Long.class, "update_time", false, "UPDATE_TIME");
    };


    public ITUpdatesDao(DaoConfig config) {
        super(config);
    }
    
    public ITUpdatesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'chd_updates' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TABLE' TEXT," + // 1: table
                "'UPDATE_TIME' INTEGER);"); // 2: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_updates'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITUpdates entity) {
        // A null field is skipped rather than bound, so clearing first makes every skipped
        // parameter NULL instead of a value left from an earlier bind on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a new value to the INTEGER PRIMARY
        // KEY AUTOINCREMENT column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String table = entity.getTable();
        if (table != null) {
            stmt.bindString(2, table);
        }
 
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(3, update_time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITUpdates readEntity(Cursor cursor, int offset) {
        ITUpdates entity = new ITUpdates( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // table
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITUpdates entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTable(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdate_time(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITUpdates entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in the entity is what lets getKey
        // later find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITUpdates entity) {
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
