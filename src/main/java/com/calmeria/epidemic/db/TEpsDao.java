/*
 * Maps TEps objects to the TEPS table for greenDAO's AbstractDao. The columns _id, SID, NAME,
 * REGION and USER_ID sit at positions 0 to 4 in Properties, createTable and both readEntity
 * methods, and bindValues uses position plus one. Only _id and NAME can hold NULL. A null id lets
 * SQLite generate the key, which updateKeyAfterInsert writes back.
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
 * DAO for table "TEPS".
*/
public class TEpsDao extends AbstractDao<TEps, Long> {

    public static final String TABLENAME = "TEPS";

    /**
     * Properties of entity TEps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sid = new Property(1, long.class, "sid", false, "SID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Region = new Property(3, long.class, "region", false, "REGION");
        /**
         * The property name keeps the entity's capitalised UserId, but conditions built from this
         * Property refer to the USER_ID column.
         */
        public final static Property UserId = new Property(4, long.class, "UserId", false, "USER_ID");
    };


    public TEpsDao(DaoConfig config) {
        super(config);
    }
    
    public TEpsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TEPS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SID' INTEGER NOT NULL ," + // 1: sid
                "'NAME' TEXT ," + // 2: name
                "'REGION' INTEGER NOT NULL ," + // 3: region
                "'USER_ID' INTEGER NOT NULL );"); // 4: UserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEPS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TEps entity) {
        // The statement is reused between inserts, so clearing bindings makes every parameter
        // skipped below NULL instead of a leftover value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT assigns a fresh key above any used
        // before.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // sid, region and UserId are primitives and always have a value, so they are bound with no
        // null check and always satisfy their NOT NULL columns.
        stmt.bindLong(2, entity.getSid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // REGION and USER_ID are at columns 3 and 4, so they bind to parameters 4 and 5.
        stmt.bindLong(4, entity.getRegion());
        stmt.bindLong(5, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TEps readEntity(Cursor cursor, int offset) {
        // Passes values to the five-argument constructor in column order; with offset 0, column 2
        // supplies name and column 4 supplies UserId.
        TEps entity = new TEps( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // region
            cursor.getLong(offset + 4) // UserId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TEps entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same offsets as
        // the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion(cursor.getLong(offset + 3));
        entity.setUserId(cursor.getLong(offset + 4));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TEps entity, long rowId) {
        // The SQLite row id of an INTEGER PRIMARY KEY table is the _id value, so this gives the
        // entity its stored key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TEps entity) {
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
