package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TEARTAG_IMMUNE_VACCINE" (schema 3 and older).
*/
public class TEartagImmuneVaccineDao extends AbstractDao<TEartagImmuneVaccine, Long> {

    public static final String TABLENAME = "TEARTAG_IMMUNE_VACCINE";

    /**
     * Properties of entity TEartagImmuneVaccine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Immuneid = new Property(1, long.class, "immuneid", false, "IMMUNEID");
        public final static Property Eartagid = new Property(2, long.class, "eartagid", false, "EARTAGID");
        public final static Property Vaccineid = new Property(3, long.class, "vaccineid", false, "VACCINEID");
        public final static Property Batch = new Property(4, String.class, "batch", false, "BATCH");
        public final static Property Amount = new Property(5, double.class, "amount", false, "AMOUNT");
        public final static Property Unit = new Property(6, String.class, "unit", false, "UNIT");
    };


    public TEartagImmuneVaccineDao(DaoConfig config) {
        super(config);
    }
    
    public TEartagImmuneVaccineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TEARTAG_IMMUNE_VACCINE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'IMMUNEID' INTEGER NOT NULL ," + // 1: immuneid
                "'EARTAGID' INTEGER NOT NULL ," + // 2: eartagid
                "'VACCINEID' INTEGER NOT NULL ," + // 3: vaccineid
                "'BATCH' TEXT ," + // 4: batch
                "'AMOUNT' REAL NOT NULL ," + // 5: amount
                "'UNIT' TEXT );"); // 6: unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEARTAG_IMMUNE_VACCINE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TEartagImmuneVaccine entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getImmuneid());
        stmt.bindLong(3, entity.getEartagid());
        stmt.bindLong(4, entity.getVaccineid());
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(5, batch);
        }
        stmt.bindDouble(6, entity.getAmount());
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TEartagImmuneVaccine readEntity(Cursor cursor, int offset) {
        TEartagImmuneVaccine entity = new TEartagImmuneVaccine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // immuneid
            cursor.getLong(offset + 2), // eartagid
            cursor.getLong(offset + 3), // vaccineid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // batch
            cursor.getDouble(offset + 5), // amount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // unit
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TEartagImmuneVaccine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImmuneid(cursor.getLong(offset + 1));
        entity.setEartagid(cursor.getLong(offset + 2));
        entity.setVaccineid(cursor.getLong(offset + 3));
        entity.setBatch(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAmount(cursor.getDouble(offset + 5));
        entity.setUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TEartagImmuneVaccine entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TEartagImmuneVaccine entity) {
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
