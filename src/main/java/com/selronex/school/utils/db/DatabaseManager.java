/*
 * Wraps one greenDAO session over the writable database mydb.db and offers save, lookup and delete
 * helpers for user, key and policy file rows. init must run before any other method, since every
 * helper reads the session it sets. Each save first looks for an existing row by a natural key
 * (user id, key string or URL), inserting when none is found and updating otherwise.
 */
package com.selronex.school.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selronex.school.login.bean.DaoMaster;
import com.selronex.school.login.bean.DaoSession;
import com.selronex.school.login.bean.KeyEntity;
import com.selronex.school.login.bean.KeyEntityDao;
import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.bean.UserEntityDao;
import com.selronex.school.wiki.policy.bean.PolicyFileEntity;
import com.selronex.school.wiki.policy.bean.PolicyFileEntityDao;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据库管理
 */
public class DatabaseManager {
    /**
     * Null until init runs; all table access goes through it.
     */
    private DaoSession session;

    private DatabaseManager() {

    }

    public static DatabaseManager getInstance() {
        return DatabaseManagerHolder.instance;
    }

    public void init(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "mydb.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        session = master.newSession();
    }

    // ==== 用户 ====
    public void saveUser(UserEntity entity) {
        if (entity == null) {
            return;
        }
        // Stamping the change time on every save is what lets getUser with no id return the most
        // recently saved user.
        entity.setChangeTime(System.currentTimeMillis());
        UserEntityDao dao = session.getUserEntityDao();
        // unique() returns null when no row matches, which selects the insert, and throws if
        // several rows share the id.
        UserEntity getEntity = dao.queryBuilder()
                .where(UserEntityDao.Properties.UserId.eq(Long.valueOf(entity.getUserId())), new WhereCondition[0])
                .unique();
        if (getEntity == null) {
            dao.insert(entity);
        } else {
            dao.update(entity);
        }
    }

    public UserEntity getUser(String userId) {
        UserEntityDao dao = session.getUserEntityDao();
        // A null or empty userId falls back to the row with the latest ChangeTime, for example the
        // last user passed to saveUser.
        if (TextUtils.isEmpty(userId)) {
            // 未指定用户时按修改时间排序取一条
            List<UserEntity> list = dao.queryBuilder()
                    .orderDesc(new Property[]{UserEntityDao.Properties.ChangeTime}).limit(1).list();
            if (list.size() == 0) {
                return null;
            } else {
                return list.get(0);
            }
        }

        return dao.queryBuilder()
                .where(UserEntityDao.Properties.UserId.eq(userId), new WhereCondition[0])
                .unique();
    }

    public void deleteUser(UserEntity entity) {
        UserEntityDao dao = session.getUserEntityDao();
        dao.delete(entity);
    }

    // ==== 秘钥 ====

    public void saveKey(KeyEntity entity) {
        if (entity == null)
            return;

        KeyEntityDao dao = session.getKeyEntityDao();
        // Matches on the key string; when a row exists its id is copied onto the incoming entity
        // so update overwrites that row without the caller knowing the id.
        KeyEntity getEntity = dao.queryBuilder()
                .where(KeyEntityDao.Properties.Key.eq(entity.getKey()), new WhereCondition[0]).unique();
        if (getEntity == null) {
            dao.insert(entity);
        } else {
            entity.setId(getEntity.getId());
            dao.update(entity);
        }
    }

    public KeyEntity getKey(String key) {
        // A null key returns null without touching the database.
        if (key == null)
            return null;
        KeyEntityDao dao = session.getKeyEntityDao();
        return dao.queryBuilder()
                .where(KeyEntityDao.Properties.Key.eq(key), new WhereCondition[0]).unique();
    }

    public void deleteKey(String key) {
        if (key == null)
            return;
        KeyEntityDao dao = session.getKeyEntityDao();
        // If no row matches there is nothing to delete.
        KeyEntity keyEntity = getKey(key);
        if (keyEntity != null) {
            dao.delete(keyEntity);
        }
    }

    // ==== 政策法规 ====
    public void savePolicyFile(PolicyFileEntity entity) {
        // Same upsert as saveKey but matched on URL, with the found _id copied over so update
        // targets that row.
        PolicyFileEntityDao dao = session.getPolicyFileEntityDao();
        PolicyFileEntity getEntity = dao.queryBuilder()
                .where(PolicyFileEntityDao.Properties.Url.eq(entity.getUrl()), new WhereCondition[0])
                .unique();
        if (getEntity == null) {
            dao.insert(entity);
        } else {
            entity.set_id(getEntity.get_id());
            dao.update(entity);
        }

    }

    public PolicyFileEntity getPolicyFile(String url) {
        PolicyFileEntityDao dao = session.getPolicyFileEntityDao();
        // Returns null if no row has this URL.
        return dao.queryBuilder()
                .where(PolicyFileEntityDao.Properties.Url.eq(url), new WhereCondition[0])
                .unique();
    }

    /**
     * The JVM creates the instance when this holder is first used by getInstance, which also makes
     * that creation thread safe.
     */
    private static class DatabaseManagerHolder {
        private static DatabaseManager instance = new DatabaseManager();
    }
}
