/*
 * Maps TBatchImmunePlanDetail objects to the TBATCH_IMMUNE_PLAN_DETAIL table for greenDAO's
 * AbstractDao, which drives the binding and cursor-reading overrides here. Besides the key, each
 * row holds a plan id, an animal-disease id, a timestamp and a user id; the Properties ordinals,
 * createTable column order, bind indexes (ordinal plus one) and cursor offsets all follow that
 * order. The timestamp is kept as an INTEGER of milliseconds since the epoch and turned back into
 * a java.util.Date on every read.
 */
package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class TBatchImmunePlanDetailDao extends AbstractDao<TBatchImmunePlanDetail, Long> {



    public static final String TABLENAME = "TBATCH_IMMUNE_PLAN_DETAIL";

    /**
     * Properties of entity TBatchImmunePlanDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Planid = new Property(1, long.class, "planid", false, "PLANID");
        public final static Property Animaldiseaseid = new Property(2, long.class, "animaldiseaseid", false, "ANIMALDISEASEID");
        /**
         * Declared as java.util.Date although the column is INTEGER; bindValues and readEntity
         * convert through getTime() and new Date(long).
         */
        public final static Property Timestamp = new Property(3, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property UserId = new Property(4, long.class, "UserId", false, "USER_ID");
    }


    public TBatchImmunePlanDetailDao(DaoConfig config) {
        super(config);
    }
    
    public TBatchImmunePlanDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is NOT NULL, so plan, link, time and user must all be present on
        // each row.
        db.execSQL("CREATE TABLE " + constraint + "'TBATCH_IMMUNE_PLAN_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PLANID' INTEGER NOT NULL ," + // 1: planid
                "'ANIMALDISEASEID' INTEGER NOT NULL ," + // 2: animaldiseaseid
                "'TIMESTAMP' INTEGER NOT NULL ," + // 3: timestamp
                "'USER_ID' INTEGER NOT NULL );"); // 4: UserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TBATCH_IMMUNE_PLAN_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TBatchImmunePlanDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlanid());
        stmt.bindLong(3, entity.getAnimaldiseaseid());
        // getTime() is called without a null check, so the entity's timestamp must be set before
        // an insert or update; a Date of 1000 ms, for example, is stored as the integer 1000.
        stmt.bindLong(4, entity.getTimestamp().getTime());
        stmt.bindLong(5, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TBatchImmunePlanDetail readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal; the stored milliseconds become a new Date,
        // so each read returns its own Date object.
        TBatchImmunePlanDetail entity = new TBatchImmunePlanDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // planid
            cursor.getLong(offset + 2), // animaldiseaseid
            new java.util.Date(cursor.getLong(offset + 3)), // timestamp
            cursor.getLong(offset + 4) // UserId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TBatchImmunePlanDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanid(cursor.getLong(offset + 1));
        entity.setAnimaldiseaseid(cursor.getLong(offset + 2));
        entity.setTimestamp(new java.util.Date(cursor.getLong(offset + 3)));
        entity.setUserId(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TBatchImmunePlanDetail entity, long rowId) {
        // Puts the database-assigned row id into the entity so later updates and deletes by key
        // reach the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TBatchImmunePlanDetail entity) {
        // Null for a null entity or for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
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
