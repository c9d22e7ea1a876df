/*
 * Sets up one greenDAO session over a single SQLiteDatabase. The constructor takes a map of
 * per-DAO configs, clones each one and gives it an identity scope of the requested type. It then
 * builds one DAO on each cloned config and registers every DAO under its entity class, so the base
 * session's generic entity methods can find it. Callers reach the table DAOs through the getters.
 * All DAOs share this session and the scope type passed in, and clear() empties the identity
 * scopes held by the cloned configs.
 */
package com.elririo.tvshow.itrustoor.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the DAO configs. Each copy owns the identity scope of its
     * DAO, which is why clear() reaches the caches through these fields rather than through the
     * DAOs.
     */
    private final DaoConfig iTSchoolDaoConfig;
    private final DaoConfig iTUserDaoConfig;
    private final DaoConfig iTStudentDaoConfig;
    private final DaoConfig iTStudentSchoolDaoConfig;
    private final DaoConfig iTTeacherDaoConfig;
    private final DaoConfig iTTeacherClassDaoConfig;
    private final DaoConfig iTGradeDaoConfig;
    private final DaoConfig iTClassDaoConfig;
    private final DaoConfig iTCardDaoConfig;
    private final DaoConfig iTPosDaoConfig;
    private final DaoConfig iTRoutewayDaoConfig;
    private final DaoConfig iTUpdatesDaoConfig;
    private final DaoConfig iTAttendanceDaoConfig;
    private final DaoConfig iTFingerprintReaderDaoConfig;
    private final DaoConfig iTFingerprintsDaoConfig;
    private final DaoConfig iTStuFingerprintDaoConfig;

    /**
     * There is one DAO per entity type. Each is built once in the constructor and shared by every
     * caller of this session, and because the fields are final they never change for the session's
     * lifetime.
     */
    private final ITSchoolDao iTSchoolDao;
    private final ITUserDao iTUserDao;
    private final ITStudentDao iTStudentDao;
    private final ITStudentSchoolDao iTStudentSchoolDao;
    private final ITTeacherDao iTTeacherDao;
    private final ITTeacherClassDao iTTeacherClassDao;
    private final ITGradeDao iTGradeDao;
    private final ITClassDao iTClassDao;
    private final ITCardDao iTCardDao;
    private final ITPosDao iTPosDao;
    private final ITRoutewayDao iTRoutewayDao;
    private final ITUpdatesDao iTUpdatesDao;
    private final ITAttendanceDao iTAttendanceDao;
    private final ITFingerprintReaderDao iTFingerprintReaderDao;
    private final ITFingerprintsDao iTFingerprintsDao;
    private final ITStuFingerprintDao iTStuFingerprintDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the sixteen DAO classes read
     * below. A missing key makes get return null, and the clone call that follows then throws. The
     * type argument decides which kind of identity scope every config gets.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope set up here private to this session, so the shared map entry can
        // seed other sessions without them sharing cached entities. The scope must be initialised
        // before any DAO is built, because the DAO constructor reads it from the config.
        iTSchoolDaoConfig = daoConfigMap.get(ITSchoolDao.class).clone();
        iTSchoolDaoConfig.initIdentityScope(type);

        iTUserDaoConfig = daoConfigMap.get(ITUserDao.class).clone();
        iTUserDaoConfig.initIdentityScope(type);

        iTStudentDaoConfig = daoConfigMap.get(ITStudentDao.class).clone();
        iTStudentDaoConfig.initIdentityScope(type);

        iTStudentSchoolDaoConfig = daoConfigMap.get(ITStudentSchoolDao.class).clone();
        iTStudentSchoolDaoConfig.initIdentityScope(type);

        iTTeacherDaoConfig = daoConfigMap.get(ITTeacherDao.class).clone();
        iTTeacherDaoConfig.initIdentityScope(type);

        iTTeacherClassDaoConfig = daoConfigMap.get(ITTeacherClassDao.class).clone();
        iTTeacherClassDaoConfig.initIdentityScope(type);

        iTGradeDaoConfig = daoConfigMap.get(ITGradeDao.class).clone();
        iTGradeDaoConfig.initIdentityScope(type);

        iTClassDaoConfig = daoConfigMap.get(ITClassDao.class).clone();
        iTClassDaoConfig.initIdentityScope(type);

        iTCardDaoConfig = daoConfigMap.get(ITCardDao.class).clone();
        iTCardDaoConfig.initIdentityScope(type);

        iTPosDaoConfig = daoConfigMap.get(ITPosDao.class).clone();
        iTPosDaoConfig.initIdentityScope(type);

        iTRoutewayDaoConfig = daoConfigMap.get(ITRoutewayDao.class).clone();
        iTRoutewayDaoConfig.initIdentityScope(type);

        iTUpdatesDaoConfig = daoConfigMap.get(ITUpdatesDao.class).clone();
        iTUpdatesDaoConfig.initIdentityScope(type);

        iTAttendanceDaoConfig = daoConfigMap.get(ITAttendanceDao.class).clone();
        iTAttendanceDaoConfig.initIdentityScope(type);

        iTFingerprintReaderDaoConfig = daoConfigMap.get(ITFingerprintReaderDao.class).clone();
        iTFingerprintReaderDaoConfig.initIdentityScope(type);

        iTFingerprintsDaoConfig = daoConfigMap.get(ITFingerprintsDao.class).clone();
        iTFingerprintsDaoConfig.initIdentityScope(type);

        iTStuFingerprintDaoConfig = daoConfigMap.get(ITStuFingerprintDao.class).clone();
        iTStuFingerprintDaoConfig.initIdentityScope(type);

        // Each DAO gets its scoped config plus a reference back to this session. This step has to
        // follow every initIdentityScope call above, or the DAOs would pick up configs without
        // their scopes.
        iTSchoolDao = new ITSchoolDao(iTSchoolDaoConfig, this);
        iTUserDao = new ITUserDao(iTUserDaoConfig, this);
        iTStudentDao = new ITStudentDao(iTStudentDaoConfig, this);
        iTStudentSchoolDao = new ITStudentSchoolDao(iTStudentSchoolDaoConfig, this);
        iTTeacherDao = new ITTeacherDao(iTTeacherDaoConfig, this);
        iTTeacherClassDao = new ITTeacherClassDao(iTTeacherClassDaoConfig, this);
        iTGradeDao = new ITGradeDao(iTGradeDaoConfig, this);
        iTClassDao = new ITClassDao(iTClassDaoConfig, this);
        iTCardDao = new ITCardDao(iTCardDaoConfig, this);
        iTPosDao = new ITPosDao(iTPosDaoConfig, this);
        iTRoutewayDao = new ITRoutewayDao(iTRoutewayDaoConfig, this);
        iTUpdatesDao = new ITUpdatesDao(iTUpdatesDaoConfig, this);
        iTAttendanceDao = new ITAttendanceDao(iTAttendanceDaoConfig, this);
        iTFingerprintReaderDao = new ITFingerprintReaderDao(iTFingerprintReaderDaoConfig, this);
        iTFingerprintsDao = new ITFingerprintsDao(iTFingerprintsDaoConfig, this);
        iTStuFingerprintDao = new ITStuFingerprintDao(iTStuFingerprintDaoConfig, this);

        // Registration keys each DAO by its entity class; for example, ITAttendance.class maps to
        // iTAttendanceDao. The base session's generic insert, load and delete calls use this
        // mapping to pick the DAO for an object, so an entity class left out here would not be
        // found by them.
        registerDao(ITSchool.class, iTSchoolDao);
        registerDao(ITUser.class, iTUserDao);
        registerDao(ITStudent.class, iTStudentDao);
        registerDao(ITStudentSchool.class, iTStudentSchoolDao);
        registerDao(ITTeacher.class, iTTeacherDao);
        registerDao(ITTeacherClass.class, iTTeacherClassDao);
        registerDao(ITGrade.class, iTGradeDao);
        registerDao(ITClass.class, iTClassDao);
        registerDao(ITCard.class, iTCardDao);
        registerDao(ITPos.class, iTPosDao);
        registerDao(ITRouteway.class, iTRoutewayDao);
        registerDao(ITUpdates.class, iTUpdatesDao);
        registerDao(ITAttendance.class, iTAttendanceDao);
        registerDao(ITFingerprintReader.class, iTFingerprintReaderDao);
        registerDao(ITFingerprints.class, iTFingerprintsDao);
        registerDao(ITStuFingerprint.class, iTStuFingerprintDao);
    }
    
    /**
     * Drops every cached entity in all sixteen identity scopes, so later loads read rows from the
     * database again instead of returning objects held from earlier reads. The database itself is
     * not touched.
     */
    public void clear() {
        iTSchoolDaoConfig.getIdentityScope().clear();
        iTUserDaoConfig.getIdentityScope().clear();
        iTStudentDaoConfig.getIdentityScope().clear();
        iTStudentSchoolDaoConfig.getIdentityScope().clear();
        iTTeacherDaoConfig.getIdentityScope().clear();
        iTTeacherClassDaoConfig.getIdentityScope().clear();
        iTGradeDaoConfig.getIdentityScope().clear();
        iTClassDaoConfig.getIdentityScope().clear();
        iTCardDaoConfig.getIdentityScope().clear();
        iTPosDaoConfig.getIdentityScope().clear();
        iTRoutewayDaoConfig.getIdentityScope().clear();
        iTUpdatesDaoConfig.getIdentityScope().clear();
        iTAttendanceDaoConfig.getIdentityScope().clear();
        iTFingerprintReaderDaoConfig.getIdentityScope().clear();
        iTFingerprintsDaoConfig.getIdentityScope().clear();
        iTStuFingerprintDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters hand out the DAO instances built in the constructor, and repeated calls return
     * the same object.
     */
    public ITSchoolDao getITSchoolDao() {
        return iTSchoolDao;
    }

    public ITUserDao getITUserDao() {
        return iTUserDao;
    }

    public ITStudentDao getITStudentDao() {
        return iTStudentDao;
    }

    public ITStudentSchoolDao getITStudentSchoolDao() {
        return iTStudentSchoolDao;
    }

    public ITTeacherDao getITTeacherDao() {
        return iTTeacherDao;
    }

    public ITTeacherClassDao getITTeacherClassDao() {
        return iTTeacherClassDao;
    }

    public ITGradeDao getITGradeDao() {
        return iTGradeDao;
    }

    public ITClassDao getITClassDao() {
        return iTClassDao;
    }

    public ITCardDao getITCardDao() {
        return iTCardDao;
    }

    public ITPosDao getITPosDao() {
        return iTPosDao;
    }

    public ITRoutewayDao getITRoutewayDao() {
        return iTRoutewayDao;
    }

    public ITUpdatesDao getITUpdatesDao() {
        return iTUpdatesDao;
    }

    public ITAttendanceDao getITAttendanceDao() {
        return iTAttendanceDao;
    }

    public ITFingerprintReaderDao getITFingerprintReaderDao() {
        return iTFingerprintReaderDao;
    }

    public ITFingerprintsDao getITFingerprintsDao() {
        return iTFingerprintsDao;
    }

    /**
     * Like the other getters, this returns a final field set with new in the constructor, so the
     * result is never null once the session exists.
     */
    public ITStuFingerprintDao getITStuFingerprintDao() {
        return iTStuFingerprintDao;
    }

}
