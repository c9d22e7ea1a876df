/*
 * Checks the greenDAO database layer under Robolectric: seeded rows link a card to its student,
 * class, parent and reader, every DAO a session registers writes and reads back each entity field,
 * and the dev helper's upgrade leaves both tables tested here empty. The tests get their session
 * from Seed, DbOpenHelper or a fresh DaoMaster on its own file.
 */
package com.elririo.tvshow.itrustoor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.elririo.tvshow.itrustoor.Seed;

import de.greenrobot.dao.AbstractDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aCardLeadsToItsStudentClassAndParent() {
        DaoSession session = Seed.fill(app);
        // unique() fails if more than one row matches, so the seed must hold this card number
        // once.
        ITCard card = session.getITCardDao().queryBuilder().where(ITCardDao.Properties.Card.eq(Seed.CARD)).unique();
        assertEquals(0L, (long) card.getTchrid());
        assertEquals("张小明", session.getITStudentDao().queryBuilder()
                .where(ITStudentDao.Properties.Id.eq(card.getStuid())).unique().getRealname());
        // The class is reached in two steps: the student id finds the student-school link row,
        // whose class id then loads the class by primary key.
        ITStudentSchool studentSchool = session.getITStudentSchoolDao().queryBuilder()
                .where(ITStudentSchoolDao.Properties.Stu_id.eq(card.getStuid())).unique();
        assertEquals(Seed.CLASS, session.getITClassDao().load(studentSchool.getClass_id()).getName());
        assertEquals("13812345678", session.getITUserDao().load(card.getUserid()).getPhone());
        assertEquals(3, (int) session.getITPosDao().queryBuilder().where(ITPosDao.Properties.Sn.eq("01")).unique().getRtwy_id());
    }

    /** Every column written comes back in its own field, for every DAO the session registers. */
    @Test
    public void everyDaoStoresAndReadsBackEachColumn() throws Exception {
        // The DbOpenHelper session, so the loop covers the DAOs the app itself registers.
        DaoSession session = DbOpenHelper.getDaoSession(app);
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            @SuppressWarnings("unchecked")
            AbstractDao<Object, ?> entities = (AbstractDao<Object, ?>) dao;
            // Emptied first so queryBuilder().unique() below finds only the row inserted here.
            entities.deleteAll();
            // The entity class is the first type argument of the DAO's generic superclass
            // AbstractDao<Entity, Key>, so each DAO must extend it directly with concrete
            // arguments.
            Class<?> type = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Object entity = type.getConstructor().newInstance();
            Field[] fields = type.getDeclaredFields();
            // Each field gets a distinct value: the first gets 2, the next 3, as "v2", 2L or boxed
            // 2 by type, so a swapped column shows up as a mismatch; fields that are neither
            // String nor Long must accept an Integer.
            int value = 1;
            for (Field field : fields) {
                field.setAccessible(true);
                value++;
                field.set(entity, field.getType() == String.class ? "v" + value
                        : field.getType() == Long.class ? (Object) (long) value : (Object) value);
            }
            entities.insert(entity);
            // Clearing the identity scope makes the query build a new object from the database
            // rather than return the cached one, which assertNotSame checks.
            session.clear();
            Object loaded = entities.queryBuilder().unique();
            assertNotSame(entity, loaded);
            for (Field field : fields) {
                assertEquals(type + "." + field.getName(), field.get(entity), field.get(loaded));
            }
        }
    }

    @Test
    public void upgradeDropsAndRecreatesEveryTable() {
        // A separate database file, so dropping tables here does not touch the one DbOpenHelper
        // opens.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, "upgrade.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        session.getITCardDao().insert(new ITCard(null, Seed.CARD, 1L, 1L, 0L));
        session.getITFingerprintsDao().insert(new ITFingerprints(null, "r1", 1, 1, 1, 1, "data"));
        // Upgrading from one version below the current one; both rows inserted above are expected
        // to be gone.
        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);
        // Cleared so the lookups below cannot be answered from cached entities.
        session.clear();
        assertEquals(0, session.getITCardDao().count());
        assertNull(session.getITFingerprintsDao().queryBuilder().unique());
    }
}
