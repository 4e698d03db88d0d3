/*
 * Built by DaoMaster.newSession from the shared config map. For each table, the constructor clones
 * its DaoConfig, gives the clone an identity scope, builds the DAO on it and registers that DAO
 * under its entity class. The getters then hand out these per-session DAOs.
 */
package com.selronex.school.login.bean;

import com.selronex.school.user.bean.UserEntity;
import com.selronex.school.user.bean.UserEntityDao;
import com.selronex.school.wiki.policy.bean.PolicyFileEntity;
import com.selronex.school.wiki.policy.bean.PolicyFileEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table for a database session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userEntityDaoConfig;
    private final DaoConfig keyEntityDaoConfig;
    private final DaoConfig policyFileEntityDaoConfig;

    private final UserEntityDao userEntityDao;
    private final KeyEntityDao keyEntityDao;
    private final PolicyFileEntityDao policyFileEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config held by DaoMaster, so
        // separate sessions do not share cached entities.
        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        keyEntityDaoConfig = daoConfigMap.get(KeyEntityDao.class).clone();
        keyEntityDaoConfig.initIdentityScope(type);

        policyFileEntityDaoConfig = daoConfigMap.get(PolicyFileEntityDao.class).clone();
        policyFileEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, because the DAO takes its
        // scope from that config.
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        keyEntityDao = new KeyEntityDao(keyEntityDaoConfig, this);
        policyFileEntityDao = new PolicyFileEntityDao(policyFileEntityDaoConfig, this);

        // Registering under the entity class lets generic session calls find the matching DAO from
        // an entity object alone.
        registerDao(UserEntity.class, userEntityDao);
        registerDao(KeyEntity.class, keyEntityDao);
        registerDao(PolicyFileEntity.class, policyFileEntityDao);
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public KeyEntityDao getKeyEntityDao() {
        return keyEntityDao;
    }

    public PolicyFileEntityDao getPolicyFileEntityDao() {
        return policyFileEntityDao;
    }
}
