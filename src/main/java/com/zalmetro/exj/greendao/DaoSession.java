/*
 * Holds the single DAO of this greenDAO schema, the one for SearchBean. The constructor clones the
 * shared DaoConfig so this session gets its own identity scope of the requested type, builds the
 * DAO on it and registers it under SearchBean.class so the session's generic entity methods can
 * find it. clear empties that identity cache.
 */
package com.zalmetro.exj.greendao;

import com.zalmetro.exj.network.bean.SearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of DAO: holds the DAOs of the schema.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig searchBeanDaoConfig;
    private final SearchBeanDao searchBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        registerDao(SearchBean.class, searchBeanDao);
    }

    public void clear() {
        searchBeanDaoConfig.clearIdentityScope();
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }
}
