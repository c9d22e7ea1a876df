package com.elririo.tvshow.itrustoor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the one DaoSession of the app, opened on "itrustoor.db" on first use. Later calls return
 * the same session whatever context they pass.
 */
public class DbOpenHelper {

    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, "itrustoor.db", null).getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }

}
