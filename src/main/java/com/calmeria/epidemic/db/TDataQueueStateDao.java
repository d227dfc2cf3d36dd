package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps TDataQueueState to TDATA_QUEUE_STATE; ordinals, column order and bind indices must agree.
 */
public class TDataQueueStateDao extends AbstractDao<TDataQueueState, Long> {



    public static final String TABLENAME = "TDATA_QUEUE_STATE";

    /**
     * Properties of entity TDataQueueState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Module = new Property(1, long.class, "module", false, "MODULE");
        public final static Property Ref = new Property(2, long.class, "ref", false, "REF");
        public final static Property State = new Property(3, long.class, "state", false, "STATE");
        public final static Property Timestamp = new Property(4, java.util.Date.class, "timestamp", false, "TIMESTAMP");
    }


    public TDataQueueStateDao(DaoConfig config) {
        super(config);
    }
    
    public TDataQueueStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No unique constraint on MODULE and REF, so the same pair can appear in several rows.
        db.execSQL("CREATE TABLE " + constraint + "'TDATA_QUEUE_STATE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MODULE' INTEGER NOT NULL ," + // 1: module
                "'REF' INTEGER NOT NULL ," + // 2: ref
                "'STATE' INTEGER NOT NULL ," + // 3: state
                "'TIMESTAMP' INTEGER NOT NULL );"); // 4: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TDATA_QUEUE_STATE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TDataQueueState entity) {
        // Clears old bindings so a null id binds as NULL and SQLite assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModule());
        stmt.bindLong(3, entity.getRef());
        stmt.bindLong(4, entity.getState());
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
    public TDataQueueState readEntity(Cursor cursor, int offset) {
        TDataQueueState entity = new TDataQueueState( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // module
            cursor.getLong(offset + 2), // ref
            cursor.getLong(offset + 3), // state
            new java.util.Date(cursor.getLong(offset + 4)) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TDataQueueState entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModule(cursor.getLong(offset + 1));
        entity.setRef(cursor.getLong(offset + 2));
        entity.setState(cursor.getLong(offset + 3));
        // Date rebuilt from stored milliseconds.
        entity.setTimestamp(new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TDataQueueState entity, long rowId) {
        // Writes the new row id back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TDataQueueState entity) {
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
