/*
 * Maps StudyDay objects to the two-column STUDY_DAY table for the greenDAO AbstractDao base class,
 * which owns the insert, update, load and query logic and calls back into this class. On a write
 * the base class calls bindValues to fill the statement, then updateKeyAfterInsert to put the new
 * row id on the entity. On a read it calls readKey and readEntity with the cursor offset of the
 * first column. The Property ordinals, the column order in createTable, the 1-based bind indexes
 * and the cursor offsets all follow one order, so a new column must go in the same place in all
 * four.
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

import com.welnevia.app.veterinary.mode.StudyDay;

/**
 * DAO for table "STUDY_DAY" of StudyDay, written for the greenDAO 3.3.0 runtime.
 */
public class StudyDayDao extends AbstractDao<StudyDay, Long> {

    public static final String TABLENAME = "STUDY_DAY";

    public static class Properties {
        /**
         * The key column is "_id" at ordinal 0, so it uses bind index 1 and cursor column offset +
         * 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, String.class, "day", false, "DAY");
    }

    public StudyDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"STUDY_DAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DAY\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_DAY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDay entity) {
        // A null field is left unbound, so any value still bound from an earlier entity is cleared
        // first, or it would be written in that field's place.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(2, day);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDay entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public StudyDay readEntity(Cursor cursor, int offset) {
        StudyDay entity = new StudyDay();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyDay entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyDay entity, long rowId) {
        // SQLite's row id equals "_id" here because an INTEGER PRIMARY KEY column is the rowid, so
        // the entity now holds its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyDay entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StudyDay entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
