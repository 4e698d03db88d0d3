/*
 * Maps PolicyFileEntity objects to rows of a three-column SQLite table through greenDAO.
 * createTable and dropTable manage the schema, the bindValues pair writes an entity into a
 * prepared statement, and readKey and the readEntity pair turn cursor rows back into entities.
 * Column order is fixed as _id, url, path. The Properties ordinals, the bind indexes 1 to 3 and
 * the cursor offsets 0 to 2 all follow that order and must change together. The _id key is a Long
 * that may be null until insert, when updateKeyAfterInsert stores the row id the database
 * assigned.
 */
package com.selronex.school.wiki.policy.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selronex.school.login.bean.DaoSession;

/**
 * DAO for table "POLICY_FILE_ENTITY".
 */
public class PolicyFileEntityDao extends AbstractDao<PolicyFileEntity, Long> {

    public static final String TABLENAME = "POLICY_FILE_ENTITY";

    /**
     * Properties of entity PolicyFileEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id column, and true marks it as the primary key; each ordinal must
         * equal the cursor offset readEntity uses for that column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public PolicyFileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "POLICY_FILE_ENTITY", so calling it against an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POLICY_FILE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT);"); // 2: path
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLICY_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PolicyFileEntity entity) {
        // Bindings are cleared first so that a field skipped for being null reads as SQL NULL,
        // rather than a value bound earlier on the same statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves parameter 1 unbound, so on insert SQLite chooses the row id for
            // the INTEGER PRIMARY KEY column itself.
            stmt.bindLong(1, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PolicyFileEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must be kept identical.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0; a NULL column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PolicyFileEntity readEntity(Cursor cursor, int offset) {
        return new PolicyFileEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // path
        );
    }

    @Override
    public void readEntity(Cursor cursor, PolicyFileEntity entity, int offset) {
        // Fills an existing entity in place instead of building a new one, with the same null
        // handling as the constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PolicyFileEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert; writing it back lets later update or
        // delete calls find the row by its key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PolicyFileEntity entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PolicyFileEntity entity) {
        // An entity whose _id is still null counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
