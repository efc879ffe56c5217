/*
 * Maps ErrorInfo objects to rows of ERROR_INFO. The first column is an auto-increment _id key,
 * followed by the same seventeen columns that COLLECT_INFO holds. Binding and reading handle the
 * key here and hand the rest to CollectInfoDao.bindColumns and readColumns shifted by one, so both
 * tables must keep the shared columns in the same order. ErrorInfo is passed where a CollectInfo
 * is expected, so it is a CollectInfo and carries the same fields. After an insert, the new row id
 * is written back into the entity as its key.
 */
package com.welnevia.app.veterinary.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.welnevia.app.veterinary.mode.ErrorInfo;

/**
 * DAO for table "ERROR_INFO" of ErrorInfo, written for the greenDAO 3.3.0 runtime.
 */
public class ErrorInfoDao extends AbstractDao<ErrorInfo, Long> {

    public static final String TABLENAME = "ERROR_INFO";

    public static class Properties {
        /**
         * The key is the Long agent_id stored in "_id" at ordinal 0, so ID becomes an ordinary
         * text column at ordinal 1, with no unique constraint, and may repeat across rows.
         */
        public final static Property Agent_id = new Property(0, Long.class, "agent_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(3, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Practice_times = new Property(5, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Note = new Property(6, String.class, "note", false, "NOTE");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Fenxi = new Property(8, String.class, "fenxi", false, "FENXI");
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
        public final static Property CourseName = new Property(10, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
        public final static Property Chapter = new Property(12, String.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(13, String.class, "section", false, "SECTION");
        public final static Property Chapter_name = new Property(14, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Section_name = new Property(15, String.class, "section_name", false, "SECTION_NAME");
        public final static Property Erroranswer = new Property(16, String.class, "erroranswer", false, "ERRORANSWER");
        /**
         * Each ordinal here is one more than the same column's ordinal in
         * CollectInfoDao.Properties.
         */
        public final static Property Date = new Property(17, String.class, "date", false, "DATE");
    }

    public ErrorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT lets SQLite choose _id when none is bound and never reuse the id of a
        // deleted row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ERROR_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"SELECTION\" TEXT," +
                "\"ANSWER\" TEXT," +
                "\"PRACTICE_TIMES\" INTEGER NOT NULL," +
                "\"NOTE\" TEXT," +
                "\"LEVEL\" INTEGER NOT NULL," +
                "\"FENXI\" TEXT," +
                "\"NUM\" INTEGER NOT NULL," +
                "\"COURSE_NAME\" TEXT," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"CHAPTER\" TEXT," +
                "\"SECTION\" TEXT," +
                "\"CHAPTER_NAME\" TEXT," +
                "\"SECTION_NAME\" TEXT," +
                "\"ERRORANSWER\" TEXT," +
                "\"DATE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorInfo entity) {
        stmt.clearBindings();
        Long agent_id = entity.getAgent_id();
        // A null agent_id leaves parameter 1 NULL, so SQLite assigns a new id on insert.
        if (agent_id != null) {
            stmt.bindLong(1, agent_id);
        }
        // Parameter 1 holds the key, so the shared columns start at 2, with ID at 2 through DATE
        // at 18.
        CollectInfoDao.bindColumns(stmt, entity, 2);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row, at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ErrorInfo readEntity(Cursor cursor, int offset) {
        ErrorInfo entity = new ErrorInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrorInfo entity, int offset) {
        entity.setAgent_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // With offset 0 the key is column 0 and the shared block begins at column 1, in step with
        // the bind shift above.
        CollectInfoDao.readColumns(cursor, entity, offset + 1);
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorInfo entity, long rowId) {
        // Copies the row id SQLite assigned, say 42, into the entity, so a later update or delete
        // of the same object finds that row.
        entity.setAgent_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorInfo entity) {
        return entity != null ? entity.getAgent_id() : null;
    }

    @Override
    public boolean hasKey(ErrorInfo entity) {
        // An entity not yet inserted has a null agent_id and therefore counts as having no key.
        return entity.getAgent_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
