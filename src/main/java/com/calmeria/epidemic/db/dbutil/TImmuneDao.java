/*
 * Stores TImmune objects as rows of the SQLite table TIMMUNE through greenDAO's AbstractDao, keyed
 * by the Long id held in column _id. The static createTable and dropTable create and remove the
 * table. The base DAO then calls bindValues to fill insert and update statements, readKey and the
 * two readEntity overloads to turn cursor rows back into objects, and updateKeyAfterInsert to copy
 * the new row id into the entity. The column order in the CREATE statement, the Property ordinals,
 * the bind positions and the cursor offsets all follow one fixed sequence of fourteen columns, so
 * a column change must be made in each of them.
 */
package com.calmeria.epidemic.db.dbutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TIMMUNE".
*/
public class TImmuneDao extends AbstractDao<TImmune, Long> {

    /**
     * Matches the literal 'TIMMUNE' written into createTable and dropTable; those statements do
     * not read this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "TIMMUNE";

    /**
     * Properties of entity TImmune.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index: it equals the position in createTable, the bind
         * index minus one, and the cursor offset in readEntity. For example, Days is 5, is bound
         * at 6 and is read at offset + 5. Only Id is flagged as the primary key, and it maps to
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EpcId = new Property(1, long.class, "epcId", false, "EPC_ID");
        public final static Property AnimalOwnerId = new Property(2, long.class, "animalOwnerId", false, "ANIMAL_OWNER_ID");
        public final static Property AnimalOwnerType = new Property(3, Integer.class, "animalOwnerType", false, "ANIMAL_OWNER_TYPE");
        public final static Property AnimalId = new Property(4, long.class, "animalId", false, "ANIMAL_ID");
        public final static Property Days = new Property(5, int.class, "days", false, "DAYS");
        public final static Property ImmuneDate = new Property(6, long.class, "immuneDate", false, "IMMUNE_DATE");
        public final static Property ImmuneId = new Property(7, Integer.class, "immuneId", false, "IMMUNE_ID");
        public final static Property UploadTimes = new Property(8, Integer.class, "uploadTimes", false, "UPLOAD_TIMES");
        /**
         * Declared Boolean but stored in an INTEGER column: bindValues writes 1 or 0, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property ErrorUpload = new Property(9, Boolean.class, "errorUpload", false, "ERROR_UPLOAD");
        public final static Property ImmuneType = new Property(10, Integer.class, "immuneType", false, "IMMUNE_TYPE");
        public final static Property IsSelfWrite = new Property(11, Integer.class, "isSelfWrite", false, "IS_SELF_WRITE");
        public final static Property CurLiveStore = new Property(12, Integer.class, "curLiveStore", false, "CUR_LIVE_STORE");
        public final static Property ImmuneCount = new Property(13, Long.class, "immuneCount", false, "IMMUNE_COUNT");
    };


    public TImmuneDao(DaoConfig config) {
        super(config);
    }
    
    public TImmuneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS 'TIMMUNE' (...), so
        // running it against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with no id bound gets a
        // fresh rowid from SQLite. The five NOT NULL columns make an insert fail if they are left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "'TIMMUNE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'EPC_ID' INTEGER NOT NULL ," + // 1: epcId
                "'ANIMAL_OWNER_ID' INTEGER NOT NULL ," + // 2: animalOwnerId
                "'ANIMAL_OWNER_TYPE' INTEGER," + // 3: animalOwnerType
                "'ANIMAL_ID' INTEGER NOT NULL ," + // 4: animalId
                "'DAYS' INTEGER NOT NULL ," + // 5: days
                "'IMMUNE_DATE' INTEGER NOT NULL ," + // 6: immuneDate
                "'IMMUNE_ID' INTEGER," + // 7: immuneId
                "'UPLOAD_TIMES' INTEGER," + // 8: uploadTimes
                "'ERROR_UPLOAD' INTEGER," + // 9: errorUpload
                "'IMMUNE_TYPE' INTEGER," + // 10: immuneType
                "'IS_SELF_WRITE' INTEGER," + // 11: isSelfWrite
                "'CUR_LIVE_STORE' INTEGER," + // 12: curLiveStore
                "'IMMUNE_COUNT' INTEGER" + // 13: immuneCount
                ")");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is absent raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TIMMUNE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TImmune entity) {
        // The statement is reused across entities, and a null field is simply not bound. Clearing
        // first makes such a position NULL instead of keeping the value left by the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so _id receives NULL and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // epcId, animalOwnerId, animalId, days and immuneDate are bound without a null check,
        // matching their NOT NULL columns.
        stmt.bindLong(2, entity.getEpcId());
        stmt.bindLong(3, entity.getAnimalOwnerId());
 
        Integer animalOwnerType = entity.getAnimalOwnerType();
        if (animalOwnerType != null) {
            stmt.bindLong(4, animalOwnerType);
        }
        stmt.bindLong(5, entity.getAnimalId());
        stmt.bindLong(6, entity.getDays());
        stmt.bindLong(7, entity.getImmuneDate());
 
        Integer immuneId = entity.getImmuneId();
        if (immuneId != null) {
            stmt.bindLong(8, immuneId);
        }
 
        Integer uploadTimes = entity.getUploadTimes();
        if (uploadTimes != null) {
            stmt.bindLong(9, uploadTimes);
        }
 
        Boolean errorUpload = entity.getErrorUpload();
        if (errorUpload != null) {
            // SQLite has no boolean type, so true is written as 1 and false as 0; null leaves the
            // column NULL.
            stmt.bindLong(10, errorUpload ? 1L: 0L);
        }
        // Unlike the Integer fields around them, immuneType, isSelfWrite and curLiveStore are
        // bound without a null check.
        stmt.bindLong(11, entity.getImmuneType());
        stmt.bindLong(12, entity.getIsSelfWrite());
        stmt.bindLong(13, entity.getCurLiveStore());
 
        Long immuneCount = entity.getImmuneCount();
        if (immuneCount != null) {
            stmt.bindLong(14, immuneCount);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset. A NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TImmune readEntity(Cursor cursor, int offset) {
        // Reads fourteen columns starting at offset, so the same code works when the entity's
        // columns sit partway along a wider row. Nullable columns are tested with isNull first so
        // that NULL becomes a null wrapper.
        TImmune entity = new TImmune( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // epcId
            cursor.getLong(offset + 2), // animalOwnerId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // animalOwnerType
            cursor.getLong(offset + 4), // animalId
            cursor.getInt(offset + 5), // days
            cursor.getLong(offset + 6), // immuneDate
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // immuneId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // uploadTimes
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // errorUpload
            cursor.getInt(offset + 10), // immuneType
            cursor.getInt(offset + 11), // isSelfWrite
            cursor.getInt(offset + 12), // curLiveStore
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // immuneCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TImmune entity, int offset) {
        // Overwrites every field of an existing entity using the same offsets and null rules as
        // the constructing overload, so the two overloads must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEpcId(cursor.getLong(offset + 1));
        entity.setAnimalOwnerId(cursor.getLong(offset + 2));
        entity.setAnimalOwnerType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAnimalId(cursor.getLong(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
        entity.setImmuneDate(cursor.getLong(offset + 6));
        entity.setImmuneId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUploadTimes(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // A stored 1 reads back as true, 0 as false, and NULL as null.
        entity.setErrorUpload(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setImmuneType(cursor.getInt(offset + 10));
        entity.setIsSelfWrite(cursor.getInt(offset + 11));
        entity.setCurLiveStore(cursor.getInt(offset + 12));
        entity.setImmuneCount(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TImmune entity, long rowId) {
        // Copies the row id SQLite returned for the insert into the entity. Because _id is INTEGER
        // PRIMARY KEY, that row id is the key itself.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TImmune entity) {
        // A null entity yields a null key instead of throwing.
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
