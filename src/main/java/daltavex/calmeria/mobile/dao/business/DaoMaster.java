/*
 * Defines the version-1 SQLite schema for sixteen business tables and is the entry point for
 * greenDAO access to them. A caller opens the database through an OpenHelper subclass, which
 * creates every table on first open. The caller then wraps the SQLiteDatabase in a DaoMaster,
 * whose constructor registers each DAO class and builds its template config. newSession hands
 * those configs to a DaoSession, which builds the live DAO objects. createAllTables and
 * dropAllTables call each DAO's static table method in the same fixed order.
 */
package daltavex.calmeria.mobile.dao.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster. Raising it on an existing install
     * makes Android call onUpgrade, which in DevOpenHelper drops every table and its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO builds its own CREATE TABLE statement. With ifNotExists true, an existing table
        // is left as it is instead of raising an SQL error.
        TUserDao.createTable(db, ifNotExists);
        TUserActivityTypeDao.createTable(db, ifNotExists);
        TUserActivityDao.createTable(db, ifNotExists);
        TAnimalOwnerDao.createTable(db, ifNotExists);
        TEpsDao.createTable(db, ifNotExists);
        TEartagAssignDao.createTable(db, ifNotExists);
        TEartagDao.createTable(db, ifNotExists);
        TEartagImmuneDao.createTable(db, ifNotExists);
        TEartagImmuneVaccineDao.createTable(db, ifNotExists);
        TBatchImmunePlanDao.createTable(db, ifNotExists);
        TBatchImmunePlanDetailDao.createTable(db, ifNotExists);
        TBatchImmuneDao.createTable(db, ifNotExists);
        TDataQueueDao.createTable(db, ifNotExists);
        TDataQueueStateDao.createTable(db, ifNotExists);
        TErrorDao.createTable(db, ifNotExists);
        TAppDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the call succeeds even when some tables were never created. With
        // false, the first missing table throws and the tables after it are not dropped.
        TUserDao.dropTable(db, ifExists);
        TUserActivityTypeDao.dropTable(db, ifExists);
        TUserActivityDao.dropTable(db, ifExists);
        TAnimalOwnerDao.dropTable(db, ifExists);
        TEpsDao.dropTable(db, ifExists);
        TEartagAssignDao.dropTable(db, ifExists);
        TEartagDao.dropTable(db, ifExists);
        TEartagImmuneDao.dropTable(db, ifExists);
        TEartagImmuneVaccineDao.dropTable(db, ifExists);
        TBatchImmunePlanDao.dropTable(db, ifExists);
        TBatchImmunePlanDetailDao.dropTable(db, ifExists);
        TBatchImmuneDao.dropTable(db, ifExists);
        TDataQueueDao.dropTable(db, ifExists);
        TDataQueueStateDao.dropTable(db, ifExists);
        TErrorDao.dropTable(db, ifExists);
        TAppDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it supplies only onCreate; a subclass must implement onUpgrade, as
     * DevOpenHelper does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs on a brand-new database and, from DevOpenHelper, right after every table is
            // dropped, so no table exists yet and no IF NOT EXISTS guard is needed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops and then recreates everything, so all stored rows are lost on any version
            // change. Passing true keeps a partly created schema from failing the drop.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Registration builds the per-DAO config map that newSession passes on. DaoSession looks up
     * each of these sixteen classes, so a DAO left out here would make session construction fail.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TUserDao.class);
        registerDaoClass(TUserActivityTypeDao.class);
        registerDaoClass(TUserActivityDao.class);
        registerDaoClass(TAnimalOwnerDao.class);
        registerDaoClass(TEpsDao.class);
        registerDaoClass(TEartagAssignDao.class);
        registerDaoClass(TEartagDao.class);
        registerDaoClass(TEartagImmuneDao.class);
        registerDaoClass(TEartagImmuneVaccineDao.class);
        registerDaoClass(TBatchImmunePlanDao.class);
        registerDaoClass(TBatchImmunePlanDetailDao.class);
        registerDaoClass(TBatchImmuneDao.class);
        registerDaoClass(TDataQueueDao.class);
        registerDaoClass(TDataQueueStateDao.class);
        registerDaoClass(TErrorDao.class);
        registerDaoClass(TAppDao.class);
    }
    
    /**
     * Defaults to a session-wide identity scope, so repeated loads of one key within the session
     * return the same cached object until DaoSession.clear.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
