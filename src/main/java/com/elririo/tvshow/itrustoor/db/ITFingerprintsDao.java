/*
 * Hooks greenDAO's AbstractDao calls to store ITFingerprints objects in chd_fingerprints. Seven
 * columns share one order in Properties, CREATE TABLE, bind indexes and cursor offsets: ID,
 * FPR_ID, FP_ID, CUR_FINGER, CUR_SIDE, CUR_SEGMENT, DATA at positions 0 to 6. bindValues feeds
 * inserts and updates, and the readEntity forms rebuild objects. updateKeyAfterInsert copies the
 * new row id back. Adding or moving a column means changing its position in all four places
 * together.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "chd_fingerprints".
*/
public class ITFingerprintsDao extends AbstractDao<ITFingerprints, Long> {

    public static final String TABLENAME = "chd_fingerprints";

    /**
     * Properties of entity ITFingerprints.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 and primary key. The other Properties follow at positions 1 to 6 in table
         * order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Fpr_id = new Property(1, String.class, "fpr_id", false, "FPR_ID");
        /**
         * Declared Integer, so it is bound with bindLong and read with getInt.
         */
        public final static Property Fp_id = new Property(2, Integer.class, "fp_id", false, "FP_ID");
        public final static Property Cur_finger = new Property(3, Integer.class, "cur_finger", false, "CUR_FINGER");
        public final static Property Cur_side = new Property(4, Integer.class, "cur_side", false, "CUR_SIDE");
        public final static Property Cur_segment = new Property(5, Integer.class, "cur_segment", false, "CUR_SEGMENT");
        /**
         * Position 6, the last column, stored as TEXT.
         */
        public final static Property Data = new Property(6, String.class, "data", false, "DATA");
    };


    public ITFingerprintsDao(DaoConfig config) {
        super(config);
    }
    
    public ITFingerprintsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When true, an existing chd_fingerprints table is kept instead of the CREATE failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER columns hold the Integer fields and TEXT columns hold fpr_id and data. Only ID
        // gets AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + constraint + "'chd_fingerprints' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'FPR_ID' TEXT," + // 1: fpr_id
                "'FP_ID' INTEGER," + // 2: fp_id
                "'CUR_FINGER' INTEGER," + // 3: cur_finger
                "'CUR_SIDE' INTEGER," + // 4: cur_side
                "'CUR_SEGMENT' INTEGER," + // 5: cur_segment
                "'DATA' TEXT);"); // 6: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'chd_fingerprints'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ITFingerprints entity) {
        // The statement is reused between entities, so earlier values are cleared. A field skipped
        // below then goes in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, letting SQLite assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fpr_id = entity.getFpr_id();
        if (fpr_id != null) {
            stmt.bindString(2, fpr_id);
        }
 
        Integer fp_id = entity.getFp_id();
        if (fp_id != null) {
            // The Integer widens to long for bindLong. Parameter 3 holds position 2, since
            // parameters start at 1.
            stmt.bindLong(3, fp_id);
        }
 
        Integer cur_finger = entity.getCur_finger();
        if (cur_finger != null) {
            stmt.bindLong(4, cur_finger);
        }
 
        Integer cur_side = entity.getCur_side();
        if (cur_side != null) {
            stmt.bindLong(5, cur_side);
        }
 
        Integer cur_segment = entity.getCur_segment();
        if (cur_segment != null) {
            stmt.bindLong(6, cur_segment);
        }
 
        String data = entity.getData();
        if (data != null) {
            // data is the last column, position 6, so it binds at parameter 7.
            stmt.bindString(7, data);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0 in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ITFingerprints readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull because getInt, getLong and getString cannot return
        // null. For example, with offset 4, fp_id is read from column 6 and data from column 10.
        ITFingerprints entity = new ITFingerprints( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fpr_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // fp_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cur_finger
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // cur_side
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // cur_segment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ITFingerprints entity, int offset) {
        // Refills an existing object in place from the same positions. NULL columns overwrite
        // earlier values with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFpr_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFp_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCur_finger(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCur_side(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCur_segment(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ITFingerprints entity, long rowId) {
        // Stores the SQLite row id in the object so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ITFingerprints entity) {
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
        // true lets AbstractDao update existing rows.
        return true;
    }
    
}
