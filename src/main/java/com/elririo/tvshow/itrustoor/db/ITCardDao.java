/*
 * Hooks greenDAO's AbstractDao calls to move ITCard objects in and out of chd_card. bindValues
 * fills an insert or update statement. readKey and both readEntity forms rebuild values from a
 * cursor row, and updateKeyAfterInsert stores the new row id. Column position is the shared
 * contract: ID 0, CARD 1, STUID 2, USERID 3, TCHRID 4 in Properties, CREATE TABLE, bind index
 * minus one and cursor offset alike, so one changed position must be changed everywhere.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_card".
*/
public class ITCardDao extends AbstractDao<ITCard, Long> {

    public static final String TABLENAME = "chd_card";

    /**
     * Properties of entity ITCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. true marks ID as the primary key, and the
         * last argument is the column name used in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Card = new Property(1, String.class, "card", false, "CARD");
        public final static Property Stuid = new Property(2, Long.class, "stuid", false, "STUID");
        public final static Property Userid = new Property(3, Long.class, "userid", false, "USERID");
        public final static Property Tchrid = new Property(4, Long.class, "tchrid", false, "TCHRID");
    };


    public ITCardDao(DaoConfig config) {
        super(config);
    }
    
    public ITCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is kept instead of the CREATE failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'chd_card' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CARD' TEXT," + // 1: card
                "'STUID' INTEGER," + // 2: stuid
                "'USERID' INTEGER," + // 3: userid
                "'TCHRID' INTEGER);"); // 4: tchrid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_card'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITCard entity) {
        // The statement is reused from entity to entity, so old values are cleared first. A
        // parameter left unbound is then written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id for the primary key.
        if (id != null) {
            // SQLite parameters count from 1, so position 0 binds at 1 and tchrid at position 4
            // binds at 5.
            stmt.bindLong(1, id);
        }
 
        String card = entity.getCard();
        if (card != null) {
            stmt.bindString(2, card);
        }
 
        Long stuid = entity.getStuid();
        if (stuid != null) {
            stmt.bindLong(3, stuid);
        }
 
        Long userid = entity.getUserid();
        if (userid != null) {
            stmt.bindLong(4, userid);
        }
 
        Long tchrid = entity.getTchrid();
        if (tchrid != null) {
            stmt.bindLong(5, tchrid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the key is at offset
        // plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITCard readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong and getString cannot return
        // null. For example, with offset 5, card is read from column 6.
        ITCard entity = new ITCard( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // card
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // stuid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // tchrid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITCard entity, int offset) {
        // Overwrites every field of the given entity in place, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCard(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTchrid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITCard entity, long rowId) {
        // Gets the row id SQLite assigned and writes it back, so the same object can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITCard entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets AbstractDao update existing rows, not only insert them.
        return true;
    }
    
}
