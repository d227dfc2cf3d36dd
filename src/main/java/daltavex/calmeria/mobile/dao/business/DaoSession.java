/*
 * Holds one set of live DAOs, one per business table, all sharing the same SQLiteDatabase. The
 * constructor takes the template configs registered by DaoMaster and clones each one, so this
 * session's identity cache is its own. It builds each DAO on its clone and registers the DAO under
 * its entity class, so the inherited generic methods of AbstractDaoSession can route an entity to
 * its DAO. The typed getters return the same DAO instances for the life of the session, and clear
 * empties every DAO's identity cache without touching the database.
 */
package daltavex.calmeria.mobile.dao.business;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Cloned configs owned by this session. They hold the identity scopes that clear() empties,
     * which is why they are kept as fields after the DAOs are built.
     */
    private final DaoConfig tUserDaoConfig;
    private final DaoConfig tUserActivityTypeDaoConfig;
    private final DaoConfig tUserActivityDaoConfig;
    private final DaoConfig tAnimalOwnerDaoConfig;
    private final DaoConfig tEpsDaoConfig;
    private final DaoConfig tEartagAssignDaoConfig;
    private final DaoConfig tEartagDaoConfig;
    private final DaoConfig tEartagImmuneDaoConfig;
    private final DaoConfig tEartagImmuneVaccineDaoConfig;
    private final DaoConfig tBatchImmunePlanDaoConfig;
    private final DaoConfig tBatchImmunePlanDetailDaoConfig;
    private final DaoConfig tBatchImmuneDaoConfig;
    private final DaoConfig tDataQueueDaoConfig;
    private final DaoConfig tDataQueueStateDaoConfig;
    private final DaoConfig tErrorDaoConfig;
    private final DaoConfig tAppDaoConfig;

    /**
     * Each DAO is created once in the constructor, bound to this session, and returned unchanged
     * by its getter.
     */
    private final TUserDao tUserDao;
    private final TUserActivityTypeDao tUserActivityTypeDao;
    private final TUserActivityDao tUserActivityDao;
    private final TAnimalOwnerDao tAnimalOwnerDao;
    private final TEpsDao tEpsDao;
    private final TEartagAssignDao tEartagAssignDao;
    private final TEartagDao tEartagDao;
    private final TEartagImmuneDao tEartagImmuneDao;
    private final TEartagImmuneVaccineDao tEartagImmuneVaccineDao;
    private final TBatchImmunePlanDao tBatchImmunePlanDao;
    private final TBatchImmunePlanDetailDao tBatchImmunePlanDetailDao;
    private final TBatchImmuneDao tBatchImmuneDao;
    private final TDataQueueDao tDataQueueDao;
    private final TDataQueueStateDao tDataQueueStateDao;
    private final TErrorDao tErrorDao;
    private final TAppDao tAppDao;

    /**
     * daoConfigMap is expected to come from DaoMaster, which registers all sixteen DAO classes. A
     * missing entry makes get return null, and the following clone call throws
     * NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) stores the shared database that every DAO built below writes through.
        super(db);

        // Cloning leaves the master's template unchanged, so two sessions from one DaoMaster do
        // not share an identity cache. initIdentityScope then sets up the cache for the chosen
        // scope type on the clone alone.
        tUserDaoConfig = daoConfigMap.get(TUserDao.class).clone();
        tUserDaoConfig.initIdentityScope(type);

        tUserActivityTypeDaoConfig = daoConfigMap.get(TUserActivityTypeDao.class).clone();
        tUserActivityTypeDaoConfig.initIdentityScope(type);

        tUserActivityDaoConfig = daoConfigMap.get(TUserActivityDao.class).clone();
        tUserActivityDaoConfig.initIdentityScope(type);

        tAnimalOwnerDaoConfig = daoConfigMap.get(TAnimalOwnerDao.class).clone();
        tAnimalOwnerDaoConfig.initIdentityScope(type);

        tEpsDaoConfig = daoConfigMap.get(TEpsDao.class).clone();
        tEpsDaoConfig.initIdentityScope(type);

        tEartagAssignDaoConfig = daoConfigMap.get(TEartagAssignDao.class).clone();
        tEartagAssignDaoConfig.initIdentityScope(type);

        tEartagDaoConfig = daoConfigMap.get(TEartagDao.class).clone();
        tEartagDaoConfig.initIdentityScope(type);

        tEartagImmuneDaoConfig = daoConfigMap.get(TEartagImmuneDao.class).clone();
        tEartagImmuneDaoConfig.initIdentityScope(type);

        tEartagImmuneVaccineDaoConfig = daoConfigMap.get(TEartagImmuneVaccineDao.class).clone();
        tEartagImmuneVaccineDaoConfig.initIdentityScope(type);

        tBatchImmunePlanDaoConfig = daoConfigMap.get(TBatchImmunePlanDao.class).clone();
        tBatchImmunePlanDaoConfig.initIdentityScope(type);

        tBatchImmunePlanDetailDaoConfig = daoConfigMap.get(TBatchImmunePlanDetailDao.class).clone();
        tBatchImmunePlanDetailDaoConfig.initIdentityScope(type);

        tBatchImmuneDaoConfig = daoConfigMap.get(TBatchImmuneDao.class).clone();
        tBatchImmuneDaoConfig.initIdentityScope(type);

        tDataQueueDaoConfig = daoConfigMap.get(TDataQueueDao.class).clone();
        tDataQueueDaoConfig.initIdentityScope(type);

        tDataQueueStateDaoConfig = daoConfigMap.get(TDataQueueStateDao.class).clone();
        tDataQueueStateDaoConfig.initIdentityScope(type);

        tErrorDaoConfig = daoConfigMap.get(TErrorDao.class).clone();
        tErrorDaoConfig.initIdentityScope(type);

        tAppDaoConfig = daoConfigMap.get(TAppDao.class).clone();
        tAppDaoConfig.initIdentityScope(type);

        // Each DAO reads its identity scope from its config when it is constructed, so every
        // config must be initialised above before the DAOs are built. Passing this gives each DAO
        // a reference back to the session.
        tUserDao = new TUserDao(tUserDaoConfig, this);
        tUserActivityTypeDao = new TUserActivityTypeDao(tUserActivityTypeDaoConfig, this);
        tUserActivityDao = new TUserActivityDao(tUserActivityDaoConfig, this);
        tAnimalOwnerDao = new TAnimalOwnerDao(tAnimalOwnerDaoConfig, this);
        tEpsDao = new TEpsDao(tEpsDaoConfig, this);
        tEartagAssignDao = new TEartagAssignDao(tEartagAssignDaoConfig, this);
        tEartagDao = new TEartagDao(tEartagDaoConfig, this);
        tEartagImmuneDao = new TEartagImmuneDao(tEartagImmuneDaoConfig, this);
        tEartagImmuneVaccineDao = new TEartagImmuneVaccineDao(tEartagImmuneVaccineDaoConfig, this);
        tBatchImmunePlanDao = new TBatchImmunePlanDao(tBatchImmunePlanDaoConfig, this);
        tBatchImmunePlanDetailDao = new TBatchImmunePlanDetailDao(tBatchImmunePlanDetailDaoConfig, this);
        tBatchImmuneDao = new TBatchImmuneDao(tBatchImmuneDaoConfig, this);
        tDataQueueDao = new TDataQueueDao(tDataQueueDaoConfig, this);
        tDataQueueStateDao = new TDataQueueStateDao(tDataQueueStateDaoConfig, this);
        tErrorDao = new TErrorDao(tErrorDaoConfig, this);
        tAppDao = new TAppDao(tAppDaoConfig, this);

        // Maps each entity class to its DAO for the inherited generic calls, such as inserting or
        // loading an entity by its class. Each mapping uses the DAO instance built just above.
        registerDao(TUser.class, tUserDao);
        registerDao(TUserActivityType.class, tUserActivityTypeDao);
        registerDao(TUserActivity.class, tUserActivityDao);
        registerDao(TAnimalOwner.class, tAnimalOwnerDao);
        registerDao(TEps.class, tEpsDao);
        registerDao(TEartagAssign.class, tEartagAssignDao);
        registerDao(TEartag.class, tEartagDao);
        registerDao(TEartagImmune.class, tEartagImmuneDao);
        registerDao(TEartagImmuneVaccine.class, tEartagImmuneVaccineDao);
        registerDao(TBatchImmunePlan.class, tBatchImmunePlanDao);
        registerDao(TBatchImmunePlanDetail.class, tBatchImmunePlanDetailDao);
        registerDao(TBatchImmune.class, tBatchImmuneDao);
        registerDao(TDataQueue.class, tDataQueueDao);
        registerDao(TDataQueueState.class, tDataQueueStateDao);
        registerDao(TError.class, tErrorDao);
        registerDao(TApp.class, tAppDao);
    }
    
    /**
     * Only in-memory caches are emptied and the rows stay in the database. Entity objects already
     * handed out remain usable, but later loads of the same key build fresh objects.
     */
    public void clear() {
        // Each line clears one table's cache. The order does not matter, because every config was
        // cloned separately and the caches are independent.
        tUserDaoConfig.getIdentityScope().clear();
        tUserActivityTypeDaoConfig.getIdentityScope().clear();
        tUserActivityDaoConfig.getIdentityScope().clear();
        tAnimalOwnerDaoConfig.getIdentityScope().clear();
        tEpsDaoConfig.getIdentityScope().clear();
        tEartagAssignDaoConfig.getIdentityScope().clear();
        tEartagDaoConfig.getIdentityScope().clear();
        tEartagImmuneDaoConfig.getIdentityScope().clear();
        tEartagImmuneVaccineDaoConfig.getIdentityScope().clear();
        tBatchImmunePlanDaoConfig.getIdentityScope().clear();
        tBatchImmunePlanDetailDaoConfig.getIdentityScope().clear();
        tBatchImmuneDaoConfig.getIdentityScope().clear();
        tDataQueueDaoConfig.getIdentityScope().clear();
        tDataQueueStateDaoConfig.getIdentityScope().clear();
        tErrorDaoConfig.getIdentityScope().clear();
        tAppDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the instance built in the constructor. Every getter below follows the same pattern,
     * so callers share one DAO per table for this session.
     */
    public TUserDao getTUserDao() {
        return tUserDao;
    }

    public TUserActivityTypeDao getTUserActivityTypeDao() {
        return tUserActivityTypeDao;
    }

    public TUserActivityDao getTUserActivityDao() {
        return tUserActivityDao;
    }

    public TAnimalOwnerDao getTAnimalOwnerDao() {
        return tAnimalOwnerDao;
    }

    public TEpsDao getTEpsDao() {
        return tEpsDao;
    }

    public TEartagAssignDao getTEartagAssignDao() {
        return tEartagAssignDao;
    }

    public TEartagDao getTEartagDao() {
        return tEartagDao;
    }

    public TEartagImmuneDao getTEartagImmuneDao() {
        return tEartagImmuneDao;
    }

    public TEartagImmuneVaccineDao getTEartagImmuneVaccineDao() {
        return tEartagImmuneVaccineDao;
    }

    public TBatchImmunePlanDao getTBatchImmunePlanDao() {
        return tBatchImmunePlanDao;
    }

    public TBatchImmunePlanDetailDao getTBatchImmunePlanDetailDao() {
        return tBatchImmunePlanDetailDao;
    }

    public TBatchImmuneDao getTBatchImmuneDao() {
        return tBatchImmuneDao;
    }

    public TDataQueueDao getTDataQueueDao() {
        return tDataQueueDao;
    }

    public TDataQueueStateDao getTDataQueueStateDao() {
        return tDataQueueStateDao;
    }

    public TErrorDao getTErrorDao() {
        return tErrorDao;
    }

    /**
     * The TApp DAO is built on its own cloned config like the others, so TApp objects loaded
     * through it are cached per session too.
     */
    public TAppDao getTAppDao() {
        return tAppDao;
    }

}
