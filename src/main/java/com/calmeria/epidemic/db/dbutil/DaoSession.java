/*
 * Builds one greenDAO session over an open SQLiteDatabase: for each entity type the constructor
 * takes the shared config from the map, clones it so this session gets its own identity scope of
 * the requested type, creates the matching DAO from that clone and registers the DAO under its
 * entity class with the base session. After construction the DAOs are handed out by plain getters,
 * and clear() empties the identity caches held in the cloned configs. The config fields are kept
 * so clear() can still reach those scopes later. Nothing is created lazily, so every DAO class
 * looked up must have an entry in the map passed in.
 */
package com.calmeria.epidemic.db.dbutil;

import android.database.sqlite.SQLiteDatabase;

import com.calmeria.epidemic.db.TAnimal;
import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TAnimalDisease;
import com.calmeria.epidemic.db.TAnimalDiseaseDao;
import com.calmeria.epidemic.db.TBatchImmune;
import com.calmeria.epidemic.db.TBatchImmuneDao;
import com.calmeria.epidemic.db.TBatchImmunePlan;
import com.calmeria.epidemic.db.TBatchImmunePlanDao;
import com.calmeria.epidemic.db.TBatchImmunePlanDetail;
import com.calmeria.epidemic.db.TBatchImmunePlanDetailDao;
import daltavex.calmeria.mobile.dao.business.TDataQueue;
import daltavex.calmeria.mobile.dao.business.TDataQueueDao;
import daltavex.calmeria.mobile.dao.business.TDataQueueState;
import daltavex.calmeria.mobile.dao.business.TDataQueueStateDao;
import com.calmeria.epidemic.db.TDisease;
import com.calmeria.epidemic.db.TDiseaseDao;
import com.calmeria.epidemic.db.TEartagStart;
import com.calmeria.epidemic.db.TEartagStartDao;
import com.calmeria.epidemic.db.TEps;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.TRegion;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.TUser;
import com.calmeria.epidemic.db.TUserDao;
import com.calmeria.epidemic.db.TVaccine;
import com.calmeria.epidemic.db.TVaccineDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs from the map; each one holds the identity scope in which
     * the matching DAO caches the entities it loads.
     */
    private final DaoConfig tUserDaoConfig;
    private final DaoConfig tAnimalOwnerNewDaoConfig;
    private final DaoConfig tEpsDaoConfig;
    private final DaoConfig tEartagNewDaoConfig;
    private final DaoConfig tImmuneDaoConfig;
    private final DaoConfig tImmuneDetailDaoConfig;
    private final DaoConfig tBatchImmunePlanDaoConfig;
    private final DaoConfig tBatchImmunePlanDetailDaoConfig;
    private final DaoConfig tBatchImmuneDaoConfig;
    private final DaoConfig tDataQueueDaoConfig;
    private final DaoConfig tDataQueueStateDaoConfig;
    private final DaoConfig tAnimalDaoConfig;
    private final DaoConfig tRegionDaoConfig;
    private final DaoConfig tVaccineDaoConfig;
    private final DaoConfig tDiseaseDaoConfig;
    private final DaoConfig tEartagStartDaoConfig;

    private final DaoConfig tEartagManufacutreConfig;

    private final DaoConfig tAnimalDiseaseDaoConfig;

    /**
     * DAOs are created once in the constructor and never reassigned, so each getter returns the
     * same instance for the whole life of the session.
     */
    private final TUserDao tUserDao;
    private final TAnimalOwnerNewDao tAnimalOwnerNewDao;
    private final TEpsDao tEpsDao;
    private final TEartagNewDao tEartagNewDao;
    private final TImmuneDao tImmuneDao;
    private final TImmuneDetailDao tImmuneDetailDao;
    private final TBatchImmunePlanDao tBatchImmunePlanDao;
    private final TBatchImmunePlanDetailDao tBatchImmunePlanDetailDao;
    private final TBatchImmuneDao tBatchImmuneDao;
    private final TDataQueueDao tDataQueueDao;
    private final TDataQueueStateDao tDataQueueStateDao;
    private final TAnimalDao mTAnimalDao;
    private final TRegionDao mTRegionDao;
    private final TVaccineDao mTVaccineDao;
    private final TDiseaseDao mTDiseaseDao;
    private final TEartagManufactureDao mTManufactureDao;
    private final TAnimalDiseaseDao mTAnimalDiseaseDao;
    private final TEartagStartDao mTEartagStartDao;

    /**
     * The map must hold a config for each DAO class looked up below; a missing key makes get
     * return null and the following clone throw NullPointerException before any DAO is registered.
     * The type argument decides what kind of identity scope each cloned config gets, and so how
     * loaded entities are cached.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database and the entity-to-DAO registry that the registerDao
        // calls below fill in.
        super(db);

        // Cloning gives this session its own config object, so its identity scope is not shared
        // with other sessions built from the same map and entities cached here do not appear in
        // them.
        tUserDaoConfig = daoConfigMap.get(TUserDao.class).clone();
        // The DAO takes its identity scope from the config when it is constructed, so the scope
        // has to be set up here, before the DAO is created.
        tUserDaoConfig.initIdentityScope(type);

        tAnimalOwnerNewDaoConfig = daoConfigMap.get(TAnimalOwnerNewDao.class).clone();
        tAnimalOwnerNewDaoConfig.initIdentityScope(type);

        tEpsDaoConfig = daoConfigMap.get(TEpsDao.class).clone();
        tEpsDaoConfig.initIdentityScope(type);

        tEartagNewDaoConfig = daoConfigMap.get(TEartagNewDao.class).clone();
        tEartagNewDaoConfig.initIdentityScope(type);

        tImmuneDaoConfig = daoConfigMap.get(TImmuneDao.class).clone();
        tImmuneDaoConfig.initIdentityScope(type);

        tImmuneDetailDaoConfig = daoConfigMap.get(TImmuneDetailDao.class).clone();
        tImmuneDetailDaoConfig.initIdentityScope(type);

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

        // Passing this session lets a DAO reach the session and, through it, the other registered
        // DAOs.
        tUserDao = new TUserDao(tUserDaoConfig, this);
        tAnimalOwnerNewDao = new TAnimalOwnerNewDao(tAnimalOwnerNewDaoConfig, this);
        tEpsDao = new TEpsDao(tEpsDaoConfig, this);
        tEartagNewDao = new TEartagNewDao(tEartagNewDaoConfig, this);
        tImmuneDao = new TImmuneDao(tImmuneDaoConfig, this);
        tImmuneDetailDao = new TImmuneDetailDao(tImmuneDetailDaoConfig, this);
        tBatchImmunePlanDao = new TBatchImmunePlanDao(tBatchImmunePlanDaoConfig, this);
        tBatchImmunePlanDetailDao = new TBatchImmunePlanDetailDao(tBatchImmunePlanDetailDaoConfig, this);
        tBatchImmuneDao = new TBatchImmuneDao(tBatchImmuneDaoConfig, this);
        // These two DAOs are built from their config alone, with no reference to this session.
        tDataQueueDao = new TDataQueueDao(tDataQueueDaoConfig);
        tDataQueueStateDao = new TDataQueueStateDao(tDataQueueStateDaoConfig);

        // Registration maps an entity class to its DAO so the generic entity methods of
        // AbstractDaoSession can find the right DAO; a class that is not registered cannot be used
        // through those methods.
        registerDao(TUser.class, tUserDao);
        registerDao(TAnimalOwnerNew.class, tAnimalOwnerNewDao);
        registerDao(TEps.class, tEpsDao);
        registerDao(TEartagNew.class, tEartagNewDao);
        registerDao(TImmune.class, tImmuneDao);
        registerDao(TImmuneDetail.class, tImmuneDetailDao);
        registerDao(TBatchImmunePlan.class, tBatchImmunePlanDao);
        registerDao(TBatchImmunePlanDetail.class, tBatchImmunePlanDetailDao);
        registerDao(TBatchImmune.class, tBatchImmuneDao);
        registerDao(TDataQueue.class, tDataQueueDao);
        registerDao(TDataQueueState.class, tDataQueueStateDao);

        // A second group of entities, set up with the same clone, scope, construct and register
        // steps as above.
        tAnimalDaoConfig = daoConfigMap.get(TAnimalDao.class).clone();
        tAnimalDaoConfig.initIdentityScope(type);

        tRegionDaoConfig = daoConfigMap.get(TRegionDao.class).clone();
        tRegionDaoConfig.initIdentityScope(type);

        tVaccineDaoConfig = daoConfigMap.get(TVaccineDao.class).clone();
        tVaccineDaoConfig.initIdentityScope(type);

        tDiseaseDaoConfig = daoConfigMap.get(TDiseaseDao.class).clone();
        tDiseaseDaoConfig.initIdentityScope(type);

        tEartagManufacutreConfig = daoConfigMap.get(TEartagManufactureDao.class).clone();
        tEartagManufacutreConfig.initIdentityScope(type);

        tAnimalDiseaseDaoConfig = daoConfigMap.get(TAnimalDiseaseDao.class).clone();
        tAnimalDiseaseDaoConfig.initIdentityScope(type);

        mTAnimalDao = new TAnimalDao(tAnimalDaoConfig, this);
        mTRegionDao = new TRegionDao(tRegionDaoConfig, this);
        mTVaccineDao = new TVaccineDao(tVaccineDaoConfig, this);
        mTDiseaseDao = new TDiseaseDao(tDiseaseDaoConfig, this);

        mTManufactureDao = new TEartagManufactureDao(tEartagManufacutreConfig, this);
        mTAnimalDiseaseDao = new TAnimalDiseaseDao(tAnimalDiseaseDaoConfig, this);

        registerDao(TAnimal.class, mTAnimalDao);
        registerDao(TRegion.class, mTRegionDao);
        registerDao(TVaccine.class, mTVaccineDao);
        registerDao(TDisease.class, mTDiseaseDao);

        registerDao(TAnimalDisease.class, mTAnimalDiseaseDao);

        registerDao(TEarTagManufacture.class, mTManufactureDao);

        // This group comes last, but order between groups does not matter; inside a group, only
        // the rule that a config is scoped before its DAO is built and a DAO is built before it is
        // registered has to hold.
        tEartagStartDaoConfig = daoConfigMap.get(TEartagStartDao.class).clone();
        tEartagStartDaoConfig.initIdentityScope(type);

        mTEartagStartDao = new TEartagStartDao(tEartagStartDaoConfig, this);

        registerDao(TEartagStart.class, mTEartagStartDao);
    }

    /**
     * Emptying the identity scopes drops the cached entity objects, so later loads through the
     * listed DAOs read rows from the database again instead of returning cached instances; objects
     * callers already hold are left unchanged.
     */
    public void clear() {
        tUserDaoConfig.getIdentityScope().clear();
        tAnimalOwnerNewDaoConfig.getIdentityScope().clear();
        tEpsDaoConfig.getIdentityScope().clear();
        tEartagNewDaoConfig.getIdentityScope().clear();
        tImmuneDaoConfig.getIdentityScope().clear();
        tImmuneDetailDaoConfig.getIdentityScope().clear();
        tBatchImmunePlanDaoConfig.getIdentityScope().clear();
        tBatchImmunePlanDetailDaoConfig.getIdentityScope().clear();
        tBatchImmuneDaoConfig.getIdentityScope().clear();
        tDataQueueDaoConfig.getIdentityScope().clear();
        tDataQueueStateDaoConfig.getIdentityScope().clear();
        tAnimalDaoConfig.getIdentityScope().clear();
        tRegionDaoConfig.getIdentityScope().clear();
        tVaccineDaoConfig.getIdentityScope().clear();
        tDiseaseDaoConfig.getIdentityScope().clear();
        tEartagManufacutreConfig.getIdentityScope().clear();
        tAnimalDiseaseDaoConfig.getIdentityScope().clear();
    }

    /**
     * Getters do no lookup or creation and return the fields set in the constructor, which are
     * never null once construction has finished.
     */
    public TEartagManufactureDao getEartagManufactureDao(){
        return mTManufactureDao;
    }

    public TAnimalDao getTAnimalDao() {
        return mTAnimalDao;
    }

    public TAnimalDiseaseDao getTAnimalDiseaseDao() {
        return mTAnimalDiseaseDao;
    }

    public TAnimalOwnerNewDao getTAnimalOwnerNewDao() {
        return tAnimalOwnerNewDao;
    }

    public TBatchImmuneDao getTBatchImmuneDao() {
        return tBatchImmuneDao;
    }

    public TBatchImmunePlanDao getTBatchImmunePlanDao() {
        return tBatchImmunePlanDao;
    }

    public TBatchImmunePlanDetailDao getTBatchImmunePlanDetailDao() {
        return tBatchImmunePlanDetailDao;
    }

    public TDataQueueDao getTDataQueueDao() {
        return tDataQueueDao;
    }

    public TDataQueueStateDao getTDataQueueStateDao() {
        return tDataQueueStateDao;
    }

    public TDiseaseDao getTDiseaseDao(){return mTDiseaseDao;}

    public TEartagNewDao getTEartagNewDao() {
        return tEartagNewDao;
    }

    public TEartagStartDao getTEartagStartDao() {
        return mTEartagStartDao;
    }

    public TEpsDao getTEpsDao() {
        return tEpsDao;
    }

    public TRegionDao getTRegionDao() {
        return mTRegionDao;
    }

    public TUserDao getTUserDao() {
        return tUserDao;
    }

    public TVaccineDao getTVaccineDao() {
        return mTVaccineDao;
    }

    public TImmuneDao gettImmuneDao() {
        return tImmuneDao;
    }

    public TImmuneDetailDao gettImmuneDetailDao() {
        return tImmuneDetailDao;
    }

}
