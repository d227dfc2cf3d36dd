/*
 * Maps TAnimalOwnerNew objects to rows of the SQLite table TANIMAL_OWNER_NEW through greenDAO's
 * AbstractDao, keyed by the autoincrement _id column. createTable and dropTable manage the schema.
 * bindValues turns an entity into parameters 1 to 16 of a prepared statement, and the two
 * readEntity methods turn a cursor row back into an entity. Property ordinals 0 to 15, the column
 * order in createTable, the cursor offsets and the bind indices (ordinal plus one) all follow the
 * same order, so a column added or moved must be changed in all four places together.
 */
package com.calmeria.epidemic.db.dbutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TANIMAL_OWNER_NEW".
*/
public class TAnimalOwnerNewDao extends AbstractDao<TAnimalOwnerNew, Long> {

    /**
     * Must match the table name that createTable and dropTable spell out again in their SQL
     * instead of using this constant.
     */
    public static final String TABLENAME = "TANIMAL_OWNER_NEW";

    /**
     * Properties of entity TAnimalOwnerNew.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and the last is the SQL column name
         * used in queries; only Id carries the primary-key flag, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Xdrid = new Property(1, long.class, "xdrid", false, "XDRID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Idno = new Property(4, String.class, "idno", false, "IDNO");
        public final static Property Tel = new Property(5, String.class, "tel", false, "TEL");
        public final static Property Regionid = new Property(6, long.class, "regionid", false, "REGIONID");
        public final static Property Regionname = new Property(7, String.class, "regionname", false, "REGIONNAME");
        public final static Property Timestamp = new Property(8, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property Longitude = new Property(11, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Imgdata = new Property(13, String.class, "imgdata", false, "IMGDATA");
        public final static Property GUID = new Property(14, String.class, "GUID", false, "GUID");
        public final static Property ANIMAL = new Property(15, String.class, "animal", false, "ANIMAL");
    }


    public TAnimalOwnerNewDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to the base class, unlike the config-only constructor
     * above.
     */
    public TAnimalOwnerNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns here are exactly the ones bindValues binds unconditionally; every
        // other column accepts NULL and is left unbound when the entity value is null.
        db.execSQL("CREATE TABLE " + constraint + "'TANIMAL_OWNER_NEW' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "'XDRID' INTEGER NOT NULL ," + // 1: Xdrid
                "'TYPE' INTEGER NOT NULL ," + // 2: type
                "'NAME' TEXT NOT NULL ," + // 3: name
                "'IDNO' TEXT NOT NULL ," + // 4: idno
                "'TEL' TEXT NOT NULL ," + // 5: tel
                "'REGIONID' INTEGER NOT NULL ," + // 6: regionid
                "'REGIONNAME' TEXT ," + // 7: regionname
                "'TIMESTAMP' INTEGER NOT NULL ," + // 8: timestamp
                "'STATUS' INTEGER," + // 9: status
                "'ADDRESS' TEXT," + // 10: address
                "'LONGITUDE' TEXT," + // 11: longitude
                "'LATITUDE' TEXT," + // 12: latitude
                "'IMGDATA' TEXT," + // 13: imgdata
                "'GUID' TEXT," + // 14: guid
                "'ANIMAL' TEXT);"); // 15: animal
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists true avoids an error when the table is absent; dropping removes every
        // stored owner row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TANIMAL_OWNER_NEW'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TAnimalOwnerNew entity) {
        // The statement is reused across entities, so clearing first makes every parameter skipped
        // below become NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next rowid on insert, and
        // updateKeyAfterInsert copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getXdrid());
        stmt.bindLong(3, entity.getType());
        // bindString rejects null, so name, tel and timestamp must be set on the entity before it
        // is inserted or updated.
        stmt.bindString(4, entity.getName());

        String idno = entity.getIdno();
        // A null idno is stored as an empty string, so the NOT NULL IDNO column still accepts the
        // row.
        stmt.bindString(5, idno == null ? "" : idno);
        stmt.bindString(6, entity.getTel());
        stmt.bindLong(7, entity.getRegionid());

        String regionname = entity.getRegionname();
        // From here on, optional fields are bound only when present; a skipped field is stored as
        // NULL because of the clearBindings call above.
        if (regionname != null) {
            stmt.bindString(8, regionname);
        }
        stmt.bindString(9, entity.getTimestamp());

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status.intValue());
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(11, address);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
 
        String imgdata = entity.getImgdata();
        if (imgdata != null) {
            stmt.bindString(14, imgdata);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(15, guid);
        }
 
        String animal = entity.getAnimal();
        if (animal != null) {
            stmt.bindString(16, animal);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TAnimalOwnerNew entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet,
        // whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is _id; a NULL there is
        // read as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TAnimalOwnerNew readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 16 consecutive columns starting at offset. For example, with
        // offset 5 the id comes from column 5 and animal from column 20. Nullable columns go
        // through isNull so that Long and Integer fields become null rather than 0.
        TAnimalOwnerNew entity = new TAnimalOwnerNew( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // Xdrid
            cursor.getInt(offset + 2), // type
            cursor.getString(offset + 3), // name
            cursor.getString(offset + 4), // idno
            cursor.getString(offset + 5), // tel
            cursor.getLong(offset + 6), // regionid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // regionname
            cursor.getString(offset + 8), // timestamp
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // address
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // longitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // imgdata
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // guid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // animal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TAnimalOwnerNew entity, int offset) {
        // Refills an existing entity in place, using the same column layout, instead of allocating
        // a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXdrid(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setName(cursor.getString(offset + 3));
        entity.setIdno(cursor.getString(offset + 4));
        entity.setTel(cursor.getString(offset + 5));
        entity.setRegionid(cursor.getLong(offset + 6));
        entity.setRegionname(cursor.getString(offset + 7));
        entity.setTimestamp(cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImgdata(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGuid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAnimal(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TAnimalOwnerNew entity, long rowId) {
        // Stores the rowid that SQLite generated for the insert, so later update and delete calls
        // address the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on this entity type.
        return true;
    }
    
}
