/*
 * Maps ITPos objects to rows of the chd_pos table on top of greenDAO's AbstractDao. The static
 * createTable and dropTable calls manage the schema, and bindValues copies entity fields into
 * prepared statement parameters. readKey and the readEntity overloads read them back from a
 * cursor, and updateKeyAfterInsert writes the generated row id back into the entity. Properties,
 * the CREATE TABLE column order, the bind indexes and the cursor offsets all share the same column
 * positions, so all four must change together when a column is added or moved.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_pos".
*/
public class ITPosDao extends AbstractDao<ITPos, Long> {

    /**
     * Same name as the literal in createTable and dropTable; changing one without the others would
     * split the DAO across two tables.
     */
    public static final String TABLENAME = "chd_pos";

    /**
     * Properties of entity ITPos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true); each ordinal equals the column's
         * cursor position minus offset and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Rtwy_id = new Property(3, Integer.class, "rtwy_id", false, "RTWY_ID");
    };


    public ITPosDao(DaoConfig config) {
        super(config);
    }
    
    public ITPosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating over an existing table then makes SQLite
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'chd_pos' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SN' TEXT," + // 1: sn
                "'TYPE' INTEGER," + // 2: type
                "'RTWY_ID' INTEGER);"); // 3: rtwy_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_pos'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITPos entity) {
        // The statement is reused across entities, so old bindings must be cleared; otherwise a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so the
            // AUTOINCREMENT key assigns a new id on insert.
            stmt.bindLong(1, id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer widens to long here; the TYPE column is INTEGER either way.
            stmt.bindLong(3, type);
        }
 
        Integer rtwy_id = entity.getRtwy_id();
        if (rtwy_id != null) {
            stmt.bindLong(4, rtwy_id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query or
        // further right when other tables' columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITPos readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, id is read from column 2, sn from 3, type from 4 and rtwy_id
        // from 5; a SQL NULL becomes a Java null rather than a number.
        ITPos entity = new ITPos( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // rtwy_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITPos entity, int offset) {
        // Overwrites every field in place, setting it to null when the row holds NULL, so no old
        // value survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setRtwy_id(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITPos entity, long rowId) {
        // ID is declared INTEGER PRIMARY KEY, so SQLite's rowid is the same value as the ID
        // column.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITPos entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the DAO write database values back into an existing ITPos through its setters.
        return true;
    }
    
}
