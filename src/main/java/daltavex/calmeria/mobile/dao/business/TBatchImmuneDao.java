/*
 * Persists TBatchImmune objects in the SQLite table TBATCH_IMMUNE using greenDAO's AbstractDao.
 * The schema methods create or drop the table, and bindValues writes the entity's nineteen fields
 * into statement positions 1 to 19. readKey and both readEntity forms read those fields back from
 * cursor offsets 0 to 18, relative to a given offset. Properties, the CREATE TABLE column list,
 * the bind positions and the cursor offsets share one ordering, which must be kept in step when a
 * column is added or moved.
 */
package daltavex.calmeria.mobile.dao.business;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TBATCH_IMMUNE".
*/
public class TBatchImmuneDao extends AbstractDao<TBatchImmune, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "TBATCH_IMMUNE";

    /**
     * Properties of entity TBatchImmune.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position and cursor offset; Java names map to
         * column names with camel-case words split by underscores, for example animalownerType to
         * ANIMALOWNER_TYPE.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Animalownerid = new Property(1, long.class, "animalownerid", false, "ANIMALOWNERID");
        public final static Property Animalownername = new Property(2, String.class, "animalownername", false, "ANIMALOWNERNAME");
        public final static Property AnimalownerType = new Property(3, long.class, "animalownerType", false, "ANIMALOWNER_TYPE");
        public final static Property AnimalownerIdno = new Property(4, String.class, "animalownerIdno", false, "ANIMALOWNER_IDNO");
        public final static Property AnimalownerTel = new Property(5, String.class, "animalownerTel", false, "ANIMALOWNER_TEL");
        public final static Property AnimalownerRegionid = new Property(6, long.class, "animalownerRegionid", false, "ANIMALOWNER_REGIONID");
        public final static Property AnimalownerRegionname = new Property(7, String.class, "animalownerRegionname", false, "ANIMALOWNER_REGIONNAME");
        public final static Property Epsid = new Property(8, long.class, "epsid", false, "EPSID");
        public final static Property Epsname = new Property(9, String.class, "epsname", false, "EPSNAME");
        public final static Property Planid = new Property(10, long.class, "planid", false, "PLANID");
        public final static Property Planname = new Property(11, String.class, "planname", false, "PLANNAME");
        public final static Property Animalid = new Property(12, long.class, "animalid", false, "ANIMALID");
        public final static Property Animalname = new Property(13, String.class, "animalname", false, "ANIMALNAME");
        public final static Property Diseaseid = new Property(14, long.class, "diseaseid", false, "DISEASEID");
        public final static Property Diseasename = new Property(15, String.class, "diseasename", false, "DISEASENAME");
        /**
         * Declared as int.class to match the int fields on TBatchImmune, while the columns
         * themselves are plain INTEGER.
         */
        public final static Property Totalcount = new Property(16, int.class, "totalcount", false, "TOTALCOUNT");
        public final static Property Immunecount = new Property(17, int.class, "immunecount", false, "IMMUNECOUNT");
        public final static Property Timestamp = new Property(18, long.class, "timestamp", false, "TIMESTAMP");
    };


    /**
     * Builds the DAO from a configuration alone, without a session.
     */
    public TBatchImmuneDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession, which is passed on to AbstractDao.
     */
    public TBatchImmuneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建数据库表. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The flag only adds IF NOT EXISTS; without it, creating over an existing table raises an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is NOT NULL; the primitive fields always satisfy this, and the
        // string fields are guarded by bindString, which rejects null.
        db.execSQL("CREATE TABLE " + constraint + "'TBATCH_IMMUNE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ANIMALOWNERID' INTEGER NOT NULL ," + // 1: animalownerid
                "'ANIMALOWNERNAME' TEXT NOT NULL ," + // 2: animalownername
                "'ANIMALOWNER_TYPE' INTEGER NOT NULL ," + // 3: animalownerType
                "'ANIMALOWNER_IDNO' TEXT NOT NULL ," + // 4: animalownerIdno
                "'ANIMALOWNER_TEL' TEXT NOT NULL ," + // 5: animalownerTel
                "'ANIMALOWNER_REGIONID' INTEGER NOT NULL ," + // 6: animalownerRegionid
                "'ANIMALOWNER_REGIONNAME' TEXT NOT NULL ," + // 7: animalownerRegionname
                "'EPSID' INTEGER NOT NULL ," + // 8: epsid
                "'EPSNAME' TEXT NOT NULL ," + // 9: epsname
                "'PLANID' INTEGER NOT NULL ," + // 10: planid
                "'PLANNAME' TEXT NOT NULL ," + // 11: planname
                "'ANIMALID' INTEGER NOT NULL ," + // 12: animalid
                "'ANIMALNAME' TEXT NOT NULL ," + // 13: animalname
                "'DISEASEID' INTEGER NOT NULL ," + // 14: diseaseid
                "'DISEASENAME' TEXT NOT NULL ," + // 15: diseasename
                "'TOTALCOUNT' INTEGER NOT NULL ," + // 16: totalcount
                "'IMMUNECOUNT' INTEGER NOT NULL ," + // 17: immunecount
                "'TIMESTAMP' INTEGER NOT NULL );"); // 18: timestamp
    }

    /** 删除数据库表. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TBATCH_IMMUNE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TBatchImmune entity) {
        // Clearing first means an entity with a null id leaves position 1 unbound, and therefore
        // NULL, instead of keeping an id bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, NULL at position 1 lets AUTOINCREMENT pick the key, which
        // updateKeyAfterInsert then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind position is ordinal plus one: animalownerid has ordinal 1 and is read at offset+1,
        // but it binds at position 2.
        stmt.bindLong(2, entity.getAnimalownerid());
        // bindString throws IllegalArgumentException for null, so each string field must be set
        // before saving.
        stmt.bindString(3, entity.getAnimalownername());
        stmt.bindLong(4, entity.getAnimalownerType());
        stmt.bindString(5, entity.getAnimalownerIdno());
        stmt.bindString(6, entity.getAnimalownerTel());
        stmt.bindLong(7, entity.getAnimalownerRegionid());
        stmt.bindString(8, entity.getAnimalownerRegionname());
        stmt.bindLong(9, entity.getEpsid());
        stmt.bindString(10, entity.getEpsname());
        stmt.bindLong(11, entity.getPlanid());
        stmt.bindString(12, entity.getPlanname());
        stmt.bindLong(13, entity.getAnimalid());
        stmt.bindString(14, entity.getAnimalname());
        stmt.bindLong(15, entity.getDiseaseid());
        stmt.bindString(16, entity.getDiseasename());
        // The int counts widen to long for binding, so a count of 5 binds as 5L.
        stmt.bindLong(17, entity.getTotalcount());
        stmt.bindLong(18, entity.getImmunecount());
        // The long timestamp is bound unchanged, unlike TBatchImmunePlanDao, which converts Dates
        // to milliseconds.
        stmt.bindLong(19, entity.getTimestamp());
    }

    @Override
    public Long getKey(TBatchImmune entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TBatchImmune readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor's current row, reading nineteen columns from offset
        // onward: with offset 0 these are columns 0 to 18, and with offset 19 they are columns 19
        // to 37.
        TBatchImmune entity = new TBatchImmune( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // animalownerid
            cursor.getString(offset + 2), // animalownername
            cursor.getLong(offset + 3), // animalownerType
            cursor.getString(offset + 4), // animalownerIdno
            cursor.getString(offset + 5), // animalownerTel
            cursor.getLong(offset + 6), // animalownerRegionid
            cursor.getString(offset + 7), // animalownerRegionname
            cursor.getLong(offset + 8), // epsid
            cursor.getString(offset + 9), // epsname
            cursor.getLong(offset + 10), // planid
            cursor.getString(offset + 11), // planname
            cursor.getLong(offset + 12), // animalid
            cursor.getString(offset + 13), // animalname
            cursor.getLong(offset + 14), // diseaseid
            cursor.getString(offset + 15), // diseasename
            cursor.getInt(offset + 16), // totalcount
            cursor.getInt(offset + 17), // immunecount
            cursor.getLong(offset + 18) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TBatchImmune entity, int offset) {
        // Overwrites every field of an existing entity from the same offsets as the constructor
        // form, so the object keeps its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnimalownerid(cursor.getLong(offset + 1));
        entity.setAnimalownername(cursor.getString(offset + 2));
        entity.setAnimalownerType(cursor.getLong(offset + 3));
        entity.setAnimalownerIdno(cursor.getString(offset + 4));
        entity.setAnimalownerTel(cursor.getString(offset + 5));
        entity.setAnimalownerRegionid(cursor.getLong(offset + 6));
        entity.setAnimalownerRegionname(cursor.getString(offset + 7));
        entity.setEpsid(cursor.getLong(offset + 8));
        entity.setEpsname(cursor.getString(offset + 9));
        entity.setPlanid(cursor.getLong(offset + 10));
        entity.setPlanname(cursor.getString(offset + 11));
        entity.setAnimalid(cursor.getLong(offset + 12));
        entity.setAnimalname(cursor.getString(offset + 13));
        entity.setDiseaseid(cursor.getLong(offset + 14));
        entity.setDiseasename(cursor.getString(offset + 15));
        // getInt reads INTEGER columns that were written from int fields, so the values fit.
        entity.setTotalcount(cursor.getInt(offset + 16));
        entity.setImmunecount(cursor.getInt(offset + 17));
        entity.setTimestamp(cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TBatchImmune entity, long rowId) {
        // Copies the row id that SQLite returned into the entity, so later updates and deletes
        // find the row by this key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on these entities.
        return true;
    }
    
}
