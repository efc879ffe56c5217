/*
 * Owns the six-table schema and is the entry point for sessions. createAllTables and dropAllTables
 * call each DAO's static createTable or dropTable in a fixed order. The constructor registers each
 * DAO class so that the base class builds a DaoConfig for it, and newSession hands those configs
 * to a DaoSession. A DAO left out of registerDaoClass has no config, and DaoSession fails when it
 * looks one up.
 */
package com.welnevia.app.veterinary.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): creates the tables and opens sessions, for the greenDAO 3.3.0 runtime.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper; raising it is what makes the helper treat an
     * existing database as one to upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        VeterinaryInfoDao.createTable(db, ifNotExists);
        CollectInfoDao.createTable(db, ifNotExists);
        ErrorInfoDao.createTable(db, ifNotExists);
        ExamInfoDao.createTable(db, ifNotExists);
        LastPositionDao.createTable(db, ifNotExists);
        StudyDayDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        VeterinaryInfoDao.dropTable(db, ifExists);
        CollectInfoDao.dropTable(db, ifExists);
        ErrorInfoDao.dropTable(db, ifExists);
        ExamInfoDao.dropTable(db, ifExists);
        LastPositionDao.dropTable(db, ifExists);
        StudyDayDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(VeterinaryInfoDao.class);
        registerDaoClass(CollectInfoDao.class);
        registerDaoClass(ErrorInfoDao.class);
        registerDaoClass(ExamInfoDao.class);
        registerDaoClass(LastPositionDao.class);
        registerDaoClass(StudyDayDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same key twice in one session
        // yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first opened.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * The class is abstract, so a subclass must be written before it can be used.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only for a new database, so the tables are expected to be absent and
            // no IF NOT EXISTS is used.
            createAllTables(db, false);
        }
    }
}
