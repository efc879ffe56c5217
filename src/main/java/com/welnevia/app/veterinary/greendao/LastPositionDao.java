/*
 * Maps LastPosition objects to rows of LAST_POSITION, which hold an auto-increment _id key
 * followed by five int columns. All five columns are NOT NULL and are bound and read without null
 * checks, so only the key can be null. A null key marks a new row: SQLite picks the id on insert,
 * and updateKeyAfterInsert copies it into the entity. Statement parameters run from 1 and cursor
 * offsets from the given offset, both in Properties order.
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

import com.welnevia.app.veterinary.mode.LastPosition;

/**
 * DAO for table "LAST_POSITION" of LastPosition, written for the greenDAO 3.3.0 runtime.
 */
public class LastPositionDao extends AbstractDao<LastPosition, Long> {

    public static final String TABLENAME = "LAST_POSITION";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Special_type = new Property(3, int.class, "special_type", false, "SPECIAL_TYPE");
        public final static Property Num = new Property(4, int.class, "num", false, "NUM");
        /**
         * INDEX is an SQL keyword; it works as a column name here because createTable wraps it in
         * double quotes.
         */
        public final static Property Index = new Property(5, int.class, "index", false, "INDEX");
    }

    public LastPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Every name is double-quoted, which is what lets the INDEX column be created.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"LAST_POSITION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"LEVEL\" INTEGER NOT NULL," +
                "\"TYPE\" INTEGER NOT NULL," +
                "\"SPECIAL_TYPE\" INTEGER NOT NULL," +
                "\"NUM\" INTEGER NOT NULL," +
                "\"INDEX\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_POSITION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPosition entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getSpecial_type());
        stmt.bindLong(5, entity.getNum());
        // Parameters 2 to 6 are the Property ordinals 1 to 5 plus one.
        stmt.bindLong(6, entity.getIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPosition entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LastPosition readEntity(Cursor cursor, int offset) {
        LastPosition entity = new LastPosition();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LastPosition entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setSpecial_type(cursor.getInt(offset + 3));
        entity.setNum(cursor.getInt(offset + 4));
        // Offsets offset+1 to offset+5 match Property ordinals 1 to 5, with the key at offset
        // itself.
        entity.setIndex(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LastPosition entity, long rowId) {
        // If SQLite gives the inserted row id 7, the entity is left with id 7, which getKey then
        // returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LastPosition entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LastPosition entity) {
        // A LastPosition built without an id reports no key; a null entity throws here instead.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
