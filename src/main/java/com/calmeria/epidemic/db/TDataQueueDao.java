package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps TDataQueue to TDATA_QUEUE; ordinals, column order and bind indices must agree.
 */
public class TDataQueueDao extends AbstractDao<TDataQueue, Long> {



    public static final String TABLENAME = "TDATA_QUEUE";

    /**
     * Properties of entity TDataQueue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Module = new Property(1, long.class, "module", false, "MODULE");
        public final static Property Ref = new Property(2, long.class, "ref", false, "REF");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Timestamp = new Property(4, java.util.Date.class, "timestamp", false, "TIMESTAMP");
    }


    public TDataQueueDao(DaoConfig config) {
        super(config);
    }
    
    public TDataQueueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All non-key columns are NOT NULL, including DATA.
        db.execSQL("CREATE TABLE " + constraint + "'TDATA_QUEUE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MODULE' INTEGER NOT NULL ," + // 1: module
                "'REF' INTEGER NOT NULL ," + // 2: ref
                "'DATA' TEXT NOT NULL ," + // 3: data
                "'TIMESTAMP' INTEGER NOT NULL );"); // 4: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TDATA_QUEUE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TDataQueue entity) {
        // Clears old bindings so an unset id binds as NULL and gets a fresh key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModule());
        stmt.bindLong(3, entity.getRef());
        // A null data value fails here before reaching the NOT NULL constraint.
        stmt.bindString(4, entity.getData());
        // Epoch milliseconds; a null timestamp throws NullPointerException.
        stmt.bindLong(5, entity.getTimestamp().getTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // NULL key reads as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TDataQueue readEntity(Cursor cursor, int offset) {
        TDataQueue entity = new TDataQueue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // module
            cursor.getLong(offset + 2), // ref
            cursor.getString(offset + 3), // data
            new java.util.Date(cursor.getLong(offset + 4)) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TDataQueue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModule(cursor.getLong(offset + 1));
        entity.setRef(cursor.getLong(offset + 2));
        entity.setData(cursor.getString(offset + 3));
        // Date rebuilt from stored milliseconds.
        entity.setTimestamp(new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TDataQueue entity, long rowId) {
        // Copies the new row id into the entity after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TDataQueue entity) {
        // Null entity gives null key.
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
