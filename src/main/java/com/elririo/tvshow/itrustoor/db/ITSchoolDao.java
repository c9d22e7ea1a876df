/*
 * Converts ITSchool objects to and from rows of the chd_school table using greenDAO's AbstractDao.
 * createTable and dropTable build and remove the table, and bindValues puts id and sn into a
 * reused statement. readKey and both readEntity forms read those values back starting at a cursor
 * offset, and updateKeyAfterInsert copies the new row id into the entity. Each property's ordinal,
 * its position in CREATE TABLE, its bind index minus one and its cursor position minus offset all
 * refer to the same column.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_school".
*/
public class ITSchoolDao extends AbstractDao<ITSchool, Long> {

    public static final String TABLENAME = "chd_school";

    /**
     * Properties of entity ITSchool.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary key flag.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
    };


    public ITSchoolDao(DaoConfig config) {
        super(config);
    }
    
    public ITSchoolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false this throws if chd_school already exists.
        db.execSQL("CREATE TABLE " + constraint + "'chd_school' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SN' TEXT);"); // 1: sn
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_school'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITSchool entity) {
        // Without this, a null sn would keep the sn bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            // sn has ordinal 1, so it goes to bind index 2.
            stmt.bindString(2, sn);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITSchool readEntity(Cursor cursor, int offset) {
        // Example: offset 0 reads id from column 0 and sn from column 1; NULL values stay null.
        ITSchool entity = new ITSchool( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // sn
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITSchool entity, int offset) {
        // Refreshes an existing instance instead of allocating a new one; each NULL column resets
        // its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITSchool entity, long rowId) {
        // The row id is the ID value because ID is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITSchool entity) {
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
