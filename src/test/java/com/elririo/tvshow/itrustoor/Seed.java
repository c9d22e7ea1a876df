/*
 * Resets the app's database through the DbOpenHelper session and inserts one row per table, each
 * with id 1, so that tests and AppStart begin from known data. deleteAll runs on every DAO before
 * the inserts, so calling fill again leaves the same single set of rows instead of key clashes.
 * The returned session lets callers query or add to the seeded data.
 */
package com.elririo.tvshow.itrustoor;

import android.content.Context;

import com.elririo.tvshow.itrustoor.db.DaoSession;
import com.elririo.tvshow.itrustoor.db.DbOpenHelper;
import com.elririo.tvshow.itrustoor.db.ITCard;
import com.elririo.tvshow.itrustoor.db.ITClass;
import com.elririo.tvshow.itrustoor.db.ITPos;
import com.elririo.tvshow.itrustoor.db.ITSchool;
import com.elririo.tvshow.itrustoor.db.ITStudent;
import com.elririo.tvshow.itrustoor.db.ITStudentSchool;
import com.elririo.tvshow.itrustoor.db.ITUpdates;
import com.elririo.tvshow.itrustoor.db.ITUser;

import de.greenrobot.dao.AbstractDao;

/** Empties the app's database and fills it with one school, card machine, class, student and card. */
public class Seed {
    /**
     * Public so tests can compare against the seeded card number and class name without repeating
     * the literals.
     */
    public static final String CARD = "0001234567";
    public static final String CLASS = "三年二班";

    public static DaoSession fill(Context context) {
        DaoSession session = DbOpenHelper.getDaoSession(context);
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.deleteAll();
        }
        session.getITSchoolDao().insert(new ITSchool(1L, "SN001"));
        session.getITPosDao().insert(new ITPos(1L, "01", Consts.POS_IN, 3));
        session.getITClassDao().insert(new ITClass(1L, CLASS));
        session.getITStudentDao().insert(new ITStudent(1L, "张小明", "stu1.jpg"));
        session.getITStudentSchoolDao().insert(new ITStudentSchool(1L, 1L, 1L));
        session.getITUserDao().insert(new ITUser(1L, "张大明", "parent1.jpg", "13812345678"));
        // The card is inserted last, after the school, class, student and user rows it refers to
        // by id 1.
        session.getITCardDao().insert(new ITCard(1L, CARD, 1L, 1L, 0L));
        session.getITUpdatesDao().insert(new ITUpdates(1L, "chd_card", 1577836800L)); // 2020-01-01
        return session;
    }
}
