/*
 * Maps TApp objects to rows of the SQLite table TAPP through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues turns an entity into statement parameters, and
 * readKey and the two readEntity methods turn a cursor row back into an entity. The Properties
 * ordinals, the CREATE TABLE column order, the bind positions and the cursor offsets must all
 * agree, so changing one column means changing each of them.
 */
package daltavex.calmeria.mobile.dao.business;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "TAPP".
*/
public class TAppDao extends AbstractDao<TApp, Long> {

    public static final String TABLENAME = "TAPP";

    /**
     * Properties of entity TApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; each ordinal is also the cursor
         * offset the readers add to their offset argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Virtualid = new Property(1, String.class, "virtualid", false, "VIRTUALID");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property Platform = new Property(3, String.class, "platform", false, "PLATFORM");
        /**
         * Held in an INTEGER column: bindValues writes 1 or 0, and readEntity treats any non-zero
         * value as true, so a stored 2 also reads back as true.
         */
        public final static Property Isfirst = new Property(4, boolean.class, "isfirst", false, "ISFIRST");
        /**
         * Held as INTEGER milliseconds taken from Date.getTime, so a Date of 1500 ms is stored as
         * 1500 and rebuilt by new Date(1500).
         */
        public final static Property Timestamp = new Property(5, Date.class, "timestamp", false, "TIMESTAMP");
    };


    public TAppDao(DaoConfig config) {
        super(config);
    }
    
    public TAppDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建数据库表. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if TAPP already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TAPP' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'VIRTUALID' TEXT NOT NULL ," + // 1: virtualid
                "'VERSION' TEXT NOT NULL ," + // 2: version
                "'PLATFORM' TEXT NOT NULL ," + // 3: platform
                "'ISFIRST' INTEGER NOT NULL ," + // 4: isfirst
                "'TIMESTAMP' INTEGER NOT NULL );"); // 5: timestamp
    }

    /** 删除数据库表. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TAPP'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TApp entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's id at
        // position 1 when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so AUTOINCREMENT assigns the key; each bind
        // position is the cursor offset plus one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // bindString rejects null, so virtualid, version and platform must be set before an insert
        // or update.
        stmt.bindString(2, entity.getVirtualid());
        stmt.bindString(3, entity.getVersion());
        stmt.bindString(4, entity.getPlatform());
        stmt.bindLong(5, entity.getIsfirst() ? 1L: 0L);
        // A null timestamp throws NullPointerException here.
        stmt.bindLong(6, entity.getTimestamp().getTime());
    }

    @Override
    public Long getKey(TApp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TApp readEntity(Cursor cursor, int offset) {
        TApp entity = new TApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // virtualid
            cursor.getString(offset + 2), // version
            cursor.getString(offset + 3), // platform
            cursor.getShort(offset + 4) != 0, // isfirst
            new Date(cursor.getLong(offset + 5)) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TApp entity, int offset) {
        // Refills an existing entity in place, reading the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVirtualid(cursor.getString(offset + 1));
        entity.setVersion(cursor.getString(offset + 2));
        entity.setPlatform(cursor.getString(offset + 3));
        entity.setIsfirst(cursor.getShort(offset + 4) != 0);
        entity.setTimestamp(new Date(cursor.getLong(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TApp entity, long rowId) {
        // Writes the SQLite row id back, so the entity carries the key that AUTOINCREMENT chose.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
