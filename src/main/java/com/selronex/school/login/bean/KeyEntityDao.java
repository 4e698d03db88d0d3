/*
 * Maps KeyEntity to the KEY_ENTITY table through greenDAO. Column order is fixed at three
 * positions: _id, KEY and VALUE. The Properties ordinals, the bind indices and the cursor offsets
 * all rely on that order, so they must change together. Writes go through the bindValues pair and
 * reads through readKey and readEntity. After an insert, updateKeyAfterInsert copies the generated
 * row id back into the entity.
 */
package com.selronex.school.login.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEY_ENTITY".
 */
public class KeyEntityDao extends AbstractDao<KeyEntity, Long> {

    public static final String TABLENAME = "KEY_ENTITY";

    /**
     * Properties of entity KeyEntity.
     */
    public static class Properties {
        /**
         * The first argument is the column position (0 to 2). readEntity adds it to the cursor
         * offset; SQL binding uses it plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public KeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true produces CREATE TABLE IF NOT EXISTS "KEY_ENTITY" (...),
        // so calling it again on an existing table does nothing; false fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column takes the row id, so inserting with _id unbound lets
        // SQLite choose it.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT);"); // 2: value
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyEntity entity) {
        // The statement can be reused for many entities. Clearing first makes a null field bind as
        // SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which inserts NULL, and SQLite then assigns a new
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's offset. A NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KeyEntity readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, so the same code works
        // when other columns come first. Each NULL column becomes a null field.
        return new KeyEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
    }

    @Override
    public void readEntity(Cursor cursor, KeyEntity entity, int offset) {
        // This fills an existing instance in place, with the same column rules as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(KeyEntity entity, long rowId) {
        // The row id SQLite assigned is stored on the entity, so later updates and deletes on this
        // object find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KeyEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyEntity entity) {
        // An entity with no id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by id.
        return true;
    }
}
