/*
 * Maps ITAttendance objects to rows of the chd_attendance table through greenDAO. The static
 * helpers create and drop the table, bindValues writes an entity's fields into a prepared
 * statement, and readEntity and readKey turn cursor columns back into objects. The Properties
 * ordinals, the CREATE TABLE text, the bind positions and the cursor offsets all use the same
 * column order, ID through UPLOAD, so a change to one must be mirrored in the other three. After
 * an insert, the base class calls updateKeyAfterInsert to store the new row id in the entity.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_attendance".
*/
public class ITAttendanceDao extends AbstractDao<ITAttendance, Long> {

    public static final String TABLENAME = "chd_attendance";

    /**
     * Properties of entity ITAttendance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table, and also its position in a row read
         * at offset zero. The true flag marks ID as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Card = new Property(1, String.class, "card", false, "CARD");
        public final static Property Att_time = new Property(2, Integer.class, "att_time", false, "ATT_TIME");
        public final static Property Add_time = new Property(3, Integer.class, "add_time", false, "ADD_TIME");
        public final static Property Sch_id = new Property(4, Long.class, "sch_id", false, "SCH_ID");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Rtwy_id = new Property(6, Integer.class, "rtwy_id", false, "RTWY_ID");
        public final static Property Upload = new Property(7, Integer.class, "upload", false, "UPLOAD");
    };


    public ITAttendanceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor and passes itself, which ties the DAO to that session.
     */
    public ITAttendanceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS 'chd_attendance',
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'chd_attendance' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CARD' TEXT," + // 1: card
                "'ATT_TIME' INTEGER," + // 2: att_time
                "'ADD_TIME' INTEGER," + // 3: add_time
                "'SCH_ID' INTEGER," + // 4: sch_id
                "'TYPE' INTEGER," + // 5: type
                "'RTWY_ID' INTEGER," + // 6: rtwy_id
                "'UPLOAD' INTEGER);"); // 7: upload
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_attendance'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITAttendance entity) {
        // The statement is reused across entities, so old bindings are cleared first. A null field
        // is then simply left unbound and written as NULL, and a null id lets AUTOINCREMENT pick
        // the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are the Properties ordinals plus one, since SQLite parameters count
            // from 1: id is bound at 1 and upload at 8.
            stmt.bindLong(1, id);
        }
 
        String card = entity.getCard();
        if (card != null) {
            stmt.bindString(2, card);
        }
 
        Integer att_time = entity.getAtt_time();
        if (att_time != null) {
            stmt.bindLong(3, att_time);
        }
 
        Integer add_time = entity.getAdd_time();
        if (add_time != null) {
            stmt.bindLong(4, add_time);
        }
 
        Long sch_id = entity.getSch_id();
        if (sch_id != null) {
            stmt.bindLong(5, sch_id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        Integer rtwy_id = entity.getRtwy_id();
        if (rtwy_id != null) {
            stmt.bindLong(7, rtwy_id);
        }
 
        Integer upload = entity.getUpload();
        if (upload != null) {
            stmt.bindLong(8, upload);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor; with offset 3, for
        // example, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITAttendance readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+7 in table order and passes them by position to the full
        // constructor; at offset 0, for example, CARD comes from column 1. Each isNull check keeps
        // a NULL column as null rather than letting it read as 0.
        ITAttendance entity = new ITAttendance( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // card
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // att_time
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // add_time
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sch_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // rtwy_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // upload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITAttendance entity, int offset) {
        // Uses the same column mapping as above but overwrites the fields of an existing object
        // instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCard(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAtt_time(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAdd_time(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSch_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRtwy_id(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUpload(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITAttendance entity, long rowId) {
        // The rowId from the insert becomes the entity's id, so an entity inserted with a null id
        // holds its assigned key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITAttendance entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates and refreshes on this entity.
        return true;
    }
    
}
