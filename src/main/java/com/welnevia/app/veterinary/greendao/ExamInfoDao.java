/*
 * Maps ExamInfo objects to rows of EXAM_INFO, which hold an auto-increment _id key, three int
 * columns and a date. bindValues and readEntity follow the order of Properties, shifted by one
 * between 1-based statement parameters and 0-based cursor offsets. The date is the only field
 * converted: it is stored as an integer count of milliseconds and rebuilt as a java.util.Date on
 * reading. After an insert, the assigned row id becomes the entity's id.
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

import com.welnevia.app.veterinary.mode.ExamInfo;

/**
 * DAO for table "EXAM_INFO" of ExamInfo, written for the greenDAO 3.3.0 runtime.
 */
public class ExamInfoDao extends AbstractDao<ExamInfo, Long> {

    public static final String TABLENAME = "EXAM_INFO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Grade = new Property(2, int.class, "grade", false, "GRADE");
        public final static Property Second = new Property(3, int.class, "second", false, "SECOND");
        /**
         * A java.util.Date field held in an INTEGER column, not a TEXT one.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
    }

    public ExamInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // DATE has no NOT NULL, so a missing date is allowed, unlike the three int columns.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"EXAM_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"LEVEL\" INTEGER NOT NULL," +
                "\"GRADE\" INTEGER NOT NULL," +
                "\"SECOND\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns one on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getGrade());
        stmt.bindLong(4, entity.getSecond());
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; a Date 1000 ms after the epoch is saved as
            // 1000.
            stmt.bindLong(5, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ExamInfo readEntity(Cursor cursor, int offset) {
        ExamInfo entity = new ExamInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setGrade(cursor.getInt(offset + 2));
        entity.setSecond(cursor.getInt(offset + 3));
        // NULL comes back as a null Date; any other value is turned back into a Date for the same
        // instant.
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamInfo entity, long rowId) {
        // The new row id is written into the entity so that later updates target the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExamInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
