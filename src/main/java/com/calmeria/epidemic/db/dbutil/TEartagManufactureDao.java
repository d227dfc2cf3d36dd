/*
 * Maps TEarTagManufacture objects to the SQLite table TEARTAG_MANUFACTURE through greenDAO. The
 * local id goes in _id, and the manufacturer's own id goes in the separate ID column. createTable
 * and dropTable manage the schema, bindValues writes an entity into statement parameters 1 to 3,
 * and readEntity reads the same three columns back in the same order, starting at the cursor
 * offset.
 */
package com.calmeria.epidemic.db.dbutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TEARTAG_MANUFACTURE".
*/
public class TEartagManufactureDao extends AbstractDao<TEarTagManufacture, Long> {

    public static final String TABLENAME = "TEARTAG_MANUFACTURE";

    /**
     * Properties of entity TEarTagManufacture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must stay in step with createTable, the bind indices in bindValues
         * (ordinal plus one) and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ManufacutreId = new Property(1, Integer.class, "manufactureId", false, "ID");
        public final static Property ManufacutreName = new Property(2, String.class, "manufactureName", false, "NAME");
    }


    public TEartagManufactureDao(DaoConfig config) {
        super(config);
    }
    
    public TEartagManufactureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is UNIQUE, so inserting a second row with a manufactureId that is already stored
        // fails with a constraint violation.
        db.execSQL("CREATE TABLE " + constraint + "'TEARTAG_MANUFACTURE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ID' TEXT NOT NULL UNIQUE ," + // 1: manufactureId
                "'NAME' INTEGER DEFAULT 0);"); // 2: manufactureName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEARTAG_MANUFACTURE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TEarTagManufacture entity) {
        stmt.clearBindings();
 
        // getId returns a primitive long, so the boxed value is never null and column 1 is always
        // bound with the entity's current id, including 0 for an entity built with the no-argument
        // constructor.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getManufactureId());
        // bindString rejects null, so manufactureName must be set before the entity is saved.
        stmt.bindString(3, entity.getManufactureName());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TEarTagManufacture entity) {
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
    public TEarTagManufacture readEntity(Cursor cursor, int offset) {
        // Reads _id with plain getLong because the entity's id is primitive. The three-argument
        // constructor keeps the stored _id instead of copying manufactureId into it.
        TEarTagManufacture entity = new TEarTagManufacture( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // manufactureId
            cursor.getString(offset + 2) // manufactureName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TEarTagManufacture entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setManufactureId(cursor.getLong(offset + 1));
        entity.setManufactureName(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TEarTagManufacture entity, long rowId) {
        // Copies the insert's rowid into id, so later updates and deletes target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
