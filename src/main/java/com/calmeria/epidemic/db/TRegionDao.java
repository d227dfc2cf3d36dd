/*
 * Maps TRegion objects to the TREGION table for greenDAO's AbstractDao. REGION_ID, REGION_CODE,
 * REGION_NAME, REGION_SHORTNAME, REGION_LEVEL and REGION_PARENT_ID sit at positions 0 to 5, and
 * bindValues uses position plus one. The key is a primitive long that bindValues always binds, so
 * SQLite never chooses it; the table has no AUTOINCREMENT.
 */
package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TREGION".
*/
public class TRegionDao extends AbstractDao<TRegion, Long> {

    public static final String TABLENAME = "TREGION";

    /**
     * Properties of entity TRegion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key type is long.class rather than Long, so a stored key is never null, and readKey
         * needs no null branch.
         */
        public final static Property Region_id = new Property(0, long.class, "region_id", true, "REGION_ID");
        public final static Property Region_code = new Property(1, String.class, "region_code", false, "REGION_CODE");
        public final static Property Region_name = new Property(2, String.class, "region_name", false, "REGION_NAME");
        public final static Property Region_shortname = new Property(3, String.class, "region_shortname", false, "REGION_SHORTNAME");
        public final static Property Region_level = new Property(4, long.class, "region_level", false, "REGION_LEVEL");
        public final static Property Region_parent_id = new Property(5, long.class, "region_parent_id", false, "REGION_PARENT_ID");
    };


    public TRegionDao(DaoConfig config) {
        super(config);
    }
    
    public TRegionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TREGION' (" + //
                "'REGION_ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: region_id
                "'REGION_CODE' TEXT ," + // 1: region_code
                "'REGION_NAME' TEXT ," + // 2: region_name
                "'REGION_SHORTNAME' TEXT ," + // 3: region_shortname
                "'REGION_LEVEL' INTEGER NOT NULL ," + // 4: region_level
                "'REGION_PARENT_ID' INTEGER NOT NULL );"); // 5: region_parent_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TREGION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TRegion entity) {
        // Clearing first makes any text field skipped below NULL instead of a value left from an
        // earlier row.
        stmt.clearBindings();
        // The key is bound with no check, so an entity whose region_id was never set is inserted
        // with key 0.
        stmt.bindLong(1, entity.getRegion_id());
 
        // Each of the three text fields is bound only when non-null and otherwise stays NULL.
        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(2, region_code);
        }
 
        String region_name = entity.getRegion_name();
        if (region_name != null) {
            stmt.bindString(3, region_name);
        }
 
        String region_shortname = entity.getRegion_shortname();
        if (region_shortname != null) {
            stmt.bindString(4, region_shortname);
        }
        // Level and parent id fill parameters 5 and 6 unconditionally, to match their NOT NULL
        // columns.
        stmt.bindLong(5, entity.getRegion_level());
        stmt.bindLong(6, entity.getRegion_parent_id());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL and the key is primitive, so the value at offset is read
        // directly.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TRegion readEntity(Cursor cursor, int offset) {
        TRegion entity = new TRegion( //
            cursor.getLong(offset + 0), // region_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // region_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // region_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region_shortname
            cursor.getLong(offset + 4), // region_level
            cursor.getLong(offset + 5) // region_parent_id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TRegion entity, int offset) {
        // Overwrites all six fields of an existing instance, key included, from the same offsets
        // the two-argument form uses.
        entity.setRegion_id(cursor.getLong(offset + 0));
        entity.setRegion_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegion_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion_shortname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegion_level(cursor.getLong(offset + 4));
        entity.setRegion_parent_id(cursor.getLong(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TRegion entity, long rowId) {
        // The row id returned after insert equals the region_id just bound; inserting region_id 12
        // returns 12, so this leaves the entity unchanged.
        entity.setRegion_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TRegion entity) {
        if(entity != null) {
            // Autoboxes the primitive key, so any non-null entity yields a key, 0 if it was never
            // set.
            return entity.getRegion_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
