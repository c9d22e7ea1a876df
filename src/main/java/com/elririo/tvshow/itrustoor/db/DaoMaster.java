/*
 * Root of a greenDAO schema of 16 DAOs. createAllTables, dropAllTables and the constructor each
 * walk the same 16 classes in the same order, so a new DAO must be added to all three. The open
 * helpers create tables on a fresh database, and the dev helper rebuilds everything on upgrade.
 * Sessions share this master's database and its per-DAO config map.
 */
package com.elririo.tvshow.itrustoor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper receives this value. A file stored at a lower version, for example 6 opened
     * with 7, triggers onUpgrade(db, 6, 7), which in DevOpenHelper deletes all data.
     */
    public static final int SCHEMA_VERSION = 7;

    /**
     * The flag is handed unchanged to each DAO's createTable. onCreate passes false because
     * SQLiteOpenHelper calls onCreate only when the database has no schema yet.
     */
    public static  void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ITSchoolDao.createTable(db, ifNotExists);
        ITUserDao.createTable(db, ifNotExists);
        ITStudentDao.createTable(db, ifNotExists);
        ITStudentSchoolDao.createTable(db, ifNotExists);
        ITTeacherDao.createTable(db, ifNotExists);
        ITTeacherClassDao.createTable(db, ifNotExists);
        ITGradeDao.createTable(db, ifNotExists);
        ITClassDao.createTable(db, ifNotExists);
        ITCardDao.createTable(db, ifNotExists);
        ITPosDao.createTable(db, ifNotExists);
        ITRoutewayDao.createTable(db, ifNotExists);
        ITUpdatesDao.createTable(db, ifNotExists);
        ITAttendanceDao.createTable(db, ifNotExists);
        ITFingerprintReaderDao.createTable(db, ifNotExists);
        ITFingerprintsDao.createTable(db, ifNotExists);
        ITStuFingerprintDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, tables that are already missing are passed over instead of stopping the
     * drop partway.
     */
    public static  void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ITSchoolDao.dropTable(db, ifExists);
        ITUserDao.dropTable(db, ifExists);
        ITStudentDao.dropTable(db, ifExists);
        ITStudentSchoolDao.dropTable(db, ifExists);
        ITTeacherDao.dropTable(db, ifExists);
        ITTeacherClassDao.dropTable(db, ifExists);
        ITGradeDao.dropTable(db, ifExists);
        ITClassDao.dropTable(db, ifExists);
        ITCardDao.dropTable(db, ifExists);
        ITPosDao.dropTable(db, ifExists);
        ITRoutewayDao.dropTable(db, ifExists);
        ITUpdatesDao.dropTable(db, ifExists);
        ITAttendanceDao.dropTable(db, ifExists);
        ITFingerprintReaderDao.dropTable(db, ifExists);
        ITFingerprintsDao.dropTable(db, ifExists);
        ITStuFingerprintDao.dropTable(db, ifExists);
    }

    /**
     * Fixes the helper's version to SCHEMA_VERSION. It leaves onUpgrade abstract, so every
     * concrete subclass must decide what an upgrade does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * Suited only where losing stored rows on upgrade is acceptable, because its upgrade discards
     * every table.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The tables must be dropped first, since onCreate then recreates them with
            // ifNotExists false.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Each registered class gets a config entry in daoConfigMap, and sessions later build their
     * DAOs from that map. A DAO left out here is missing from every session.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ITSchoolDao.class);
        registerDaoClass(ITUserDao.class);
        registerDaoClass(ITStudentDao.class);
        registerDaoClass(ITStudentSchoolDao.class);
        registerDaoClass(ITTeacherDao.class);
        registerDaoClass(ITTeacherClassDao.class);
        registerDaoClass(ITGradeDao.class);
        registerDaoClass(ITClassDao.class);
        registerDaoClass(ITCardDao.class);
        registerDaoClass(ITPosDao.class);
        registerDaoClass(ITRoutewayDao.class);
        registerDaoClass(ITUpdatesDao.class);
        registerDaoClass(ITAttendanceDao.class);
        registerDaoClass(ITFingerprintReaderDao.class);
        registerDaoClass(ITFingerprintsDao.class);
        registerDaoClass(ITStuFingerprintDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
