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
        public final static Property Date = new Property(17, String.class, "date", false, "DATE");
    }

    public ErrorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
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
        if (agent_id != null) {
            stmt.bindLong(1, agent_id);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(4, selection);
        }
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getPractice_times());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(7, note);
        }
        stmt.bindLong(8, entity.getLevel());
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(9, fenxi);
        }
        stmt.bindLong(10, entity.getNum());
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(11, courseName);
        }
        stmt.bindLong(12, entity.getType());
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(13, chapter);
        }
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(14, section);
        }
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(15, chapter_name);
        }
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(16, section_name);
        }
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(17, erroranswer);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(18, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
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
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelection(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPractice_times(cursor.getInt(offset + 5));
        entity.setNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setFenxi(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        entity.setCourseName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setChapter(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSection(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setChapter_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSection_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setErroranswer(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorInfo entity, long rowId) {
        entity.setAgent_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorInfo entity) {
        return entity != null ? entity.getAgent_id() : null;
    }

    @Override
    public boolean hasKey(ErrorInfo entity) {
        return entity.getAgent_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
