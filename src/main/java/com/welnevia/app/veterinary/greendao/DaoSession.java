/*
 * Builds one DAO for each of six entity types over a shared database and exposes them through
 * getters. For each DAO, the constructor copies the DaoConfig from the master's map and gives that
 * copy an identity scope of the requested type. It then creates the DAO with this session and
 * registers it under its entity class. Because each session works on its own copy, an entity cache
 * set up here stays in this session's configs and is not shared with other sessions. All DAOs are
 * created once in the constructor and held in final fields.
 */
package com.welnevia.app.veterinary.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.ErrorInfo;
import com.welnevia.app.veterinary.mode.ExamInfo;
import com.welnevia.app.veterinary.mode.LastPosition;
import com.welnevia.app.veterinary.mode.StudyDay;

/**
 * Holds the DAOs of one session.
 */
public class DaoSession extends AbstractDaoSession {

    private final VeterinaryInfoDao veterinaryInfoDao;
    private final CollectInfoDao collectInfoDao;
    private final ErrorInfoDao errorInfoDao;
    private final ExamInfoDao examInfoDao;
    private final LastPositionDao lastPositionDao;
    private final StudyDayDao studyDayDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null when DaoMaster did not register the DAO class, and the clone call then
        // throws a NullPointerException.
        DaoConfig veterinaryInfoDaoConfig = daoConfigMap.get(VeterinaryInfoDao.class).clone();
        // The scope decides whether entities are cached by key; with IdentityScopeType.None
        // nothing is cached.
        veterinaryInfoDaoConfig.initIdentityScope(type);
        veterinaryInfoDao = new VeterinaryInfoDao(veterinaryInfoDaoConfig, this);
        // Registering by entity class lets the base session's generic calls find this DAO from an
        // entity's class.
        registerDao(VeterinaryInfo.class, veterinaryInfoDao);

        DaoConfig collectInfoDaoConfig = daoConfigMap.get(CollectInfoDao.class).clone();
        collectInfoDaoConfig.initIdentityScope(type);
        collectInfoDao = new CollectInfoDao(collectInfoDaoConfig, this);
        registerDao(CollectInfo.class, collectInfoDao);

        DaoConfig errorInfoDaoConfig = daoConfigMap.get(ErrorInfoDao.class).clone();
        errorInfoDaoConfig.initIdentityScope(type);
        errorInfoDao = new ErrorInfoDao(errorInfoDaoConfig, this);
        registerDao(ErrorInfo.class, errorInfoDao);

        DaoConfig examInfoDaoConfig = daoConfigMap.get(ExamInfoDao.class).clone();
        examInfoDaoConfig.initIdentityScope(type);
        examInfoDao = new ExamInfoDao(examInfoDaoConfig, this);
        registerDao(ExamInfo.class, examInfoDao);

        DaoConfig lastPositionDaoConfig = daoConfigMap.get(LastPositionDao.class).clone();
        lastPositionDaoConfig.initIdentityScope(type);
        lastPositionDao = new LastPositionDao(lastPositionDaoConfig, this);
        registerDao(LastPosition.class, lastPositionDao);

        DaoConfig studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);
        registerDao(StudyDay.class, studyDayDao);
    }

    /**
     * Returns the same DAO instance on every call for as long as this session lives.
     */
    public VeterinaryInfoDao getVeterinaryInfoDao() {
        return veterinaryInfoDao;
    }

    public CollectInfoDao getCollectInfoDao() {
        return collectInfoDao;
    }

    public ErrorInfoDao getErrorInfoDao() {
        return errorInfoDao;
    }

    public ExamInfoDao getExamInfoDao() {
        return examInfoDao;
    }

    public LastPositionDao getLastPositionDao() {
        return lastPositionDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }
}
