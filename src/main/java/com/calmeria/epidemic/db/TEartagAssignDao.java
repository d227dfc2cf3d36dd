package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TEARTAG_ASSIGN" (schema 3 and older).
*/
public class TEartagAssignDao extends AbstractDao<TEartagAssign, Long> {

    public static final String TABLENAME = "TEARTAG_ASSIGN";

    /**
     * Properties of entity TEartagAssign.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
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
        public final static Property Animalid = new Property(10, long.class, "animalid", false, "ANIMALID");
        public final static Property Animalname = new Property(11, String.class, "animalname", false, "ANIMALNAME");
        public final static Property Days = new Property(12, int.class, "days", false, "DAYS");
        public final static Property Timestamp = new Property(13, long.class, "timestamp", false, "TIMESTAMP");
    };


    public TEartagAssignDao(DaoConfig config) {
        super(config);
    }
    
    public TEartagAssignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TEARTAG_ASSIGN' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ANIMALOWNERID' INTEGER NOT NULL ," + // 1: animalownerid
                "'ANIMALOWNERNAME' TEXT ," + // 2: animalownername
                "'ANIMALOWNER_TYPE' INTEGER NOT NULL ," + // 3: animalownerType
                "'ANIMALOWNER_IDNO' TEXT ," + // 4: animalownerIdno
                "'ANIMALOWNER_TEL' TEXT ," + // 5: animalownerTel
                "'ANIMALOWNER_REGIONID' INTEGER NOT NULL ," + // 6: animalownerRegionid
                "'ANIMALOWNER_REGIONNAME' TEXT ," + // 7: animalownerRegionname
                "'EPSID' INTEGER NOT NULL ," + // 8: epsid
                "'EPSNAME' TEXT ," + // 9: epsname
                "'ANIMALID' INTEGER NOT NULL ," + // 10: animalid
                "'ANIMALNAME' TEXT ," + // 11: animalname
                "'DAYS' INTEGER NOT NULL ," + // 12: days
                "'TIMESTAMP' INTEGER NOT NULL );"); // 13: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEARTAG_ASSIGN'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TEartagAssign entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnimalownerid());
 
        String animalownername = entity.getAnimalownername();
        if (animalownername != null) {
            stmt.bindString(3, animalownername);
        }
        stmt.bindLong(4, entity.getAnimalownerType());
 
        String animalownerIdno = entity.getAnimalownerIdno();
        if (animalownerIdno != null) {
            stmt.bindString(5, animalownerIdno);
        }
 
        String animalownerTel = entity.getAnimalownerTel();
        if (animalownerTel != null) {
            stmt.bindString(6, animalownerTel);
        }
        stmt.bindLong(7, entity.getAnimalownerRegionid());
 
        String animalownerRegionname = entity.getAnimalownerRegionname();
        if (animalownerRegionname != null) {
            stmt.bindString(8, animalownerRegionname);
        }
        stmt.bindLong(9, entity.getEpsid());
 
        String epsname = entity.getEpsname();
        if (epsname != null) {
            stmt.bindString(10, epsname);
        }
        stmt.bindLong(11, entity.getAnimalid());
 
        String animalname = entity.getAnimalname();
        if (animalname != null) {
            stmt.bindString(12, animalname);
        }
        stmt.bindLong(13, entity.getDays());
        stmt.bindLong(14, entity.getTimestamp());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TEartagAssign readEntity(Cursor cursor, int offset) {
        TEartagAssign entity = new TEartagAssign( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // animalownerid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // animalownername
            cursor.getLong(offset + 3), // animalownerType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // animalownerIdno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // animalownerTel
            cursor.getLong(offset + 6), // animalownerRegionid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // animalownerRegionname
            cursor.getLong(offset + 8), // epsid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // epsname
            cursor.getLong(offset + 10), // animalid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // animalname
            cursor.getInt(offset + 12), // days
            cursor.getLong(offset + 13) // timestamp
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TEartagAssign entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnimalownerid(cursor.getLong(offset + 1));
        entity.setAnimalownername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnimalownerType(cursor.getLong(offset + 3));
        entity.setAnimalownerIdno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnimalownerTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnimalownerRegionid(cursor.getLong(offset + 6));
        entity.setAnimalownerRegionname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEpsid(cursor.getLong(offset + 8));
        entity.setEpsname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAnimalid(cursor.getLong(offset + 10));
        entity.setAnimalname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDays(cursor.getInt(offset + 12));
        entity.setTimestamp(cursor.getLong(offset + 13));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TEartagAssign entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TEartagAssign entity) {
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
