/*
 * Maps TAnimalDisease objects to the three-column TANIMAL_DISEASE table for greenDAO's
 * AbstractDao, which uses these overrides to bind an entity into a statement and to rebuild one
 * from a cursor row. The Properties ordinals, the createTable column order, the 1-based bind
 * indexes and the cursor offsets share one order: _id, ANIMALID, DISEASEID. Both link columns are
 * NOT NULL and held in primitive longs, so an unset link is stored as 0 rather than NULL.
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
 * DAO for table "TANIMAL_DISEASE".
*/
public class TAnimalDiseaseDao extends AbstractDao<TAnimalDisease, Long> {

    public static final String TABLENAME = "TANIMAL_DISEASE";

    /**
     * Properties of entity TAnimalDisease.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound at index n + 1; Diseaseid, for example,
         * is ordinal 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Animalid = new Property(1, long.class, "animalid", false, "ANIMALID");
        public final static Property Diseaseid = new Property(2, long.class, "diseaseid", false, "DISEASEID");
    };


    public TAnimalDiseaseDao(DaoConfig config) {
        super(config);
    }
    
    public TAnimalDiseaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TANIMAL_DISEASE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ANIMALID' INTEGER NOT NULL ," + // 1: animalid
                "'DISEASEID' INTEGER NOT NULL );"); // 2: diseaseid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TANIMAL_DISEASE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TAnimalDisease entity) {
        // Resets every parameter so a skipped id bind leaves NULL, not the previous entity's key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving a null id unbound lets SQLite assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnimalid());
        stmt.bindLong(3, entity.getDiseaseid());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TAnimalDisease readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, the index where this entity's columns begin in the
        // cursor row; only the key is checked for NULL, since the other two columns are NOT NULL.
        TAnimalDisease entity = new TAnimalDisease( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // animalid
            cursor.getLong(offset + 2) // diseaseid
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TAnimalDisease entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnimalid(cursor.getLong(offset + 1));
        entity.setDiseaseid(cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TAnimalDisease entity, long rowId) {
        // Stores the row id from the insert in the entity so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TAnimalDisease entity) {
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
