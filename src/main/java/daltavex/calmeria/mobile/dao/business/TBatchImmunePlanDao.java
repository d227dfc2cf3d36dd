/*
 * Persists TBatchImmunePlan objects in TBATCH_IMMUNE_PLAN through greenDAO's AbstractDao. Dates
 * cross into the database as epoch milliseconds: bindValues writes Date.getTime into INTEGER
 * columns, and readEntity wraps the stored long in a new Date. Properties ordinals, column order,
 * bind positions minus one and cursor offsets must stay aligned.
 */
package daltavex.calmeria.mobile.dao.business;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TBATCH_IMMUNE_PLAN".
*/
public class TBatchImmunePlanDao extends AbstractDao<TBatchImmunePlan, Long> {

    public static final String TABLENAME = "TBATCH_IMMUNE_PLAN";

    /**
     * Properties of entity TBatchImmunePlan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Planname = new Property(1, String.class, "planname", false, "PLANNAME");
        public final static Property Resname = new Property(2, String.class, "resname", false, "RESNAME");
        public final static Property Restel = new Property(3, String.class, "restel", false, "RESTEL");
        /**
         * The Date properties map to INTEGER columns that hold milliseconds, not to a text date.
         */
        public final static Property Startdate = new Property(4, java.util.Date.class, "startdate", false, "STARTDATE");
        public final static Property Enddate = new Property(5, java.util.Date.class, "enddate", false, "ENDDATE");
        public final static Property Timestamp = new Property(6, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        /**
         * The property name keeps the field's capital letter, while the column is USER_ID.
         */
        public final static Property UserId = new Property(7, long.class, "UserId", false, "USER_ID");
    };


    public TBatchImmunePlanDao(DaoConfig config) {
        super(config);
    }
    
    public TBatchImmunePlanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建数据库表. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Only adds IF NOT EXISTS; without it, an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TBATCH_IMMUNE_PLAN' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PLANNAME' TEXT NOT NULL ," + // 1: planname
                "'RESNAME' TEXT NOT NULL ," + // 2: resname
                "'RESTEL' TEXT NOT NULL ," + // 3: restel
                "'STARTDATE' INTEGER NOT NULL ," + // 4: startdate
                "'ENDDATE' INTEGER NOT NULL ," + // 5: enddate
                "'TIMESTAMP' INTEGER NOT NULL ," + // 6: timestamp
                "'USER_ID' INTEGER NOT NULL );"); // 7: UserId
    }

    /** 删除数据库表. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TBATCH_IMMUNE_PLAN'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TBatchImmunePlan entity) {
        // Clearing first leaves position 1 NULL when id is null, so AUTOINCREMENT assigns the key
        // instead of reusing a leftover binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString rejects null, so planname, resname and restel must be set.
        stmt.bindString(2, entity.getPlanname());
        stmt.bindString(3, entity.getResname());
        stmt.bindString(4, entity.getRestel());
        // Each Date is bound as its getTime milliseconds, so a startdate of 86400000 ms binds as
        // 86400000; a null Date throws NullPointerException.
        stmt.bindLong(5, entity.getStartdate().getTime());
        stmt.bindLong(6, entity.getEnddate().getTime());
        stmt.bindLong(7, entity.getTimestamp().getTime());
        // UserId is a primitive, so it binds 0 when never set.
        stmt.bindLong(8, entity.getUserId());
    }

    @Override
    public Long getKey(TBatchImmunePlan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null; otherwise the long key is returned.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TBatchImmunePlan readEntity(Cursor cursor, int offset) {
        // Creates a new entity from eight columns starting at offset and wraps offsets 4 to 6 in
        // new Date objects, so a stored 86400000 yields a Date 86400000 ms after the epoch.
        TBatchImmunePlan entity = new TBatchImmunePlan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // planname
            cursor.getString(offset + 2), // resname
            cursor.getString(offset + 3), // restel
            new java.util.Date(cursor.getLong(offset + 4)), // startdate
            new java.util.Date(cursor.getLong(offset + 5)), // enddate
            new java.util.Date(cursor.getLong(offset + 6)), // timestamp
            cursor.getLong(offset + 7) // UserId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TBatchImmunePlan entity, int offset) {
        // Refreshes an existing entity in place from the same offsets, replacing each Date with a
        // new instance rather than changing the old one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanname(cursor.getString(offset + 1));
        entity.setResname(cursor.getString(offset + 2));
        entity.setRestel(cursor.getString(offset + 3));
        entity.setStartdate(new java.util.Date(cursor.getLong(offset + 4)));
        entity.setEnddate(new java.util.Date(cursor.getLong(offset + 5)));
        entity.setTimestamp(new java.util.Date(cursor.getLong(offset + 6)));
        entity.setUserId(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TBatchImmunePlan entity, long rowId) {
        // Stores the row id chosen on insert in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update these entities.
        return true;
    }
    
}
