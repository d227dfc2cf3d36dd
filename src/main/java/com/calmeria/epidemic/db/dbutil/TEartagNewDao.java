/*
 * Maps TEartagNew objects to the SQLite table TEARTAG_NEW through greenDAO, keyed by the
 * autoincrement _id column, with the tag number kept unique. bindValues writes id, eartagno,
 * eartagId and producerId into parameters 1 to 4, and readEntity reads them back from four
 * consecutive cursor columns. The entity's immuneDetails list has no column, so it is neither
 * written nor read here.
 */
package com.calmeria.epidemic.db.dbutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TEARTAG_NEW".
*/
public class TEartagNewDao extends AbstractDao<TEartagNew, Long> {

    public static final String TABLENAME = "TEARTAG_NEW";

    /**
     * Properties of entity TEartagNew.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must stay in step with createTable, the bind indices in bindValues
         * (ordinal plus one) and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Eartagno = new Property(1, String.class, "eartagno", false, "EARTAGNO");
        public final static Property EartagId = new Property(2, Integer.class, "eartagId", false, "EARTAG_ID");
        public final static Property ProducerId = new Property(3, Integer.class, "producerId", false, "PRODUCER_ID");
    }


    public TEartagNewDao(DaoConfig config) {
        super(config);
    }
    
    public TEartagNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // EARTAGNO is NOT NULL and UNIQUE, so saving a second tag with a number that already
        // exists fails with a constraint violation.
        db.execSQL("CREATE TABLE " + constraint + "'TEARTAG_NEW' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'EARTAGNO' TEXT NOT NULL UNIQUE ," + // 1: eartagno
                "'EARTAG_ID' INTEGER DEFAULT 0 ," + // 2: eartagId
                "'PRODUCER_ID' INTEGER);"); // 3: producerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEARTAG_NEW'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TEartagNew entity) {
        // Clears the previous entity's values, so any parameter skipped below is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, _id stays unbound, so SQLite picks a new rowid and updateKeyAfterInsert
        // writes it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString rejects null, so eartagno must be set before an insert or update.
        stmt.bindString(2, entity.getEartagno());
 
        Integer eartagId = entity.getEartagId();
        // The nullable eartagId and producerId are bound only when present; otherwise their
        // columns get NULL.
        if (eartagId != null) {
            stmt.bindLong(3, eartagId);
        }
 
        Long producerId = entity.getProducerId();
        if (producerId != null) {
            stmt.bindLong(4, producerId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TEartagNew entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TEartagNew readEntity(Cursor cursor, int offset) {
        // Builds a tag from four columns starting at offset; for example, with offset 2, _id is
        // column 2 and PRODUCER_ID is column 5. Nullable columns go through isNull, so the Long
        // and Integer fields come back as null rather than 0.
        TEartagNew entity = new TEartagNew( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // eartagno
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // eartagId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // producerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TEartagNew entity, int offset) {
        // Overwrites every mapped field of an existing entity from the row, but leaves its
        // immuneDetails list as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEartagno(cursor.getString(offset + 1));
        entity.setEartagId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setProducerId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TEartagNew entity, long rowId) {
        // Keeps the entity's id equal to the generated rowid, so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }


}
