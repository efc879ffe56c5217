/*
 * Maps CollectInfo objects to rows of COLLECT_INFO in SQLite, keyed by a text ID. Properties gives
 * each field its column position, and createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into a prepared statement, and readEntity fills an entity from a
 * cursor row. The CREATE TABLE list, the Property ordinals, the bind indexes and the cursor
 * offsets all follow one column order and must stay in step. bindColumns and readColumns are
 * package-visible so ErrorInfoDao can reuse them for the same seventeen columns placed after its
 * own key.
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

import com.welnevia.app.veterinary.mode.CollectInfo;

/**
 * DAO for table "COLLECT_INFO" of CollectInfo, written for the greenDAO 3.3.0 runtime.
 */
public class CollectInfoDao extends AbstractDao<CollectInfo, String> {

    /**
     * Table name the base DAO uses for the SQL it builds; it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "COLLECT_INFO";

    /**
     * The first argument is the column's zero-based position in a full row, the boolean marks the
     * primary key, and the last argument is the column name used in queries.
     */
    public static class Properties {
        /**
         * The primary key is a String, which is why this DAO's key type is String and not a row
         * id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
        /**
         * Each int field maps to an INTEGER NOT NULL column; the String fields map to nullable
         * TEXT columns.
         */
        public final static Property Practice_times = new Property(4, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Note = new Property(5, String.class, "note", false, "NOTE");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property Fenxi = new Property(7, String.class, "fenxi", false, "FENXI");
        public final static Property Num = new Property(8, int.class, "num", false, "NUM");
        public final static Property CourseName = new Property(9, String.class, "courseName", false, "COURSE_NAME");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Chapter = new Property(11, String.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(12, String.class, "section", false, "SECTION");
        public final static Property Chapter_name = new Property(13, String.class, "chapter_name", false, "CHAPTER_NAME");
        public final static Property Section_name = new Property(14, String.class, "section_name", false, "SECTION_NAME");
        public final static Property Erroranswer = new Property(15, String.class, "erroranswer", false, "ERRORANSWER");
        public final static Property Date = new Property(16, String.class, "date", false, "DATE");
    }

    public CollectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; the double quotes
        // keep the exact upper-case names.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COLLECT_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY," +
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
        // Removes the table together with every saved row.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectInfo entity) {
        // Clearing first makes each null String field below stay NULL in the row, instead of
        // keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
        // Statement parameters count from 1, so this table's own columns start there.
        bindColumns(stmt, entity, 1);
    }

    /**
     * Binds the columns from ID on, starting at index {@code first}; ErrorInfoDao has its own key
     * in front of them.
     */
    static void bindColumns(DatabaseStatement stmt, CollectInfo entity, int first) {
        // Each column is bound at first plus its Property ordinal; for first = 2 (ErrorInfoDao) ID
        // goes to parameter 2, TITLE to 3, PRACTICE_TIMES to 6 and DATE to 18.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(first, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(first + 1, title);
        }
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(first + 2, selection);
        }
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(first + 3, answer);
        }
        // Int fields are bound without a check, since their columns reject NULL.
        stmt.bindLong(first + 4, entity.getPractice_times());
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(first + 5, note);
        }
        stmt.bindLong(first + 6, entity.getLevel());
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(first + 7, fenxi);
        }
        stmt.bindLong(first + 8, entity.getNum());
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(first + 9, courseName);
        }
        stmt.bindLong(first + 10, entity.getType());
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(first + 11, chapter);
        }
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(first + 12, section);
        }
        String chapter_name = entity.getChapter_name();
        if (chapter_name != null) {
            stmt.bindString(first + 13, chapter_name);
        }
        String section_name = entity.getSection_name();
        if (section_name != null) {
            stmt.bindString(first + 14, section_name);
        }
        String erroranswer = entity.getErroranswer();
        if (erroranswer != null) {
            stmt.bindString(first + 15, erroranswer);
        }
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(first + 16, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectInfo entity) {
        // Wraps the platform statement so both bind paths share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset, so the key is known without building an entity.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public CollectInfo readEntity(Cursor cursor, int offset) {
        CollectInfo entity = new CollectInfo();
        // offset is the cursor column holding ID; the remaining columns follow it in Property
        // order.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectInfo entity, int offset) {
        readColumns(cursor, entity, offset);
    }

    /**
     * Reads the columns from ID on, starting at {@code offset}.
     */
    static void readColumns(Cursor cursor, CollectInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Integer columns are read without a null check, matching their NOT NULL declaration.
        entity.setPractice_times(cursor.getInt(offset + 4));
        entity.setNote(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setFenxi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNum(cursor.getInt(offset + 8));
        entity.setCourseName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setChapter(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSection(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChapter_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSection_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setErroranswer(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final String updateKeyAfterInsert(CollectInfo entity, long rowId) {
        // The key is the entity's own text ID, so the SQLite row id from the insert is ignored and
        // the entity is left unchanged.
        return entity.getId();
    }

    @Override
    public String getKey(CollectInfo entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CollectInfo entity) {
        // An entity whose ID is null counts as having no key; unlike getKey, a null entity throws
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
