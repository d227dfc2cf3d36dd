package com.calmeria.epidemic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.calmeria.epidemic.db.dbutil.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TVACCINE".
*/
public class TVaccineDao extends AbstractDao<TVaccine, Long> {

    /**
     * Table name used for the DAO; createTable and dropTable spell it out again, so a rename must
     * touch all three.
     */
    public static final String TABLENAME = "TVACCINE";

    /**
     * Properties of entity TVaccine.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal (first argument) must match the column position used by bindValues and
         * readEntity; only Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sid = new Property(1, long.class, "sid", false, "SID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Animalid = new Property(3, long.class, "animalid", false, "ANIMALID");
    };


    public TVaccineDao(DaoConfig config) {
        super(config);
    }
    
    public TVaccineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor offsets read in readEntity: 0 id, 1 sid, 2 name, 3
        // animalid.
        db.execSQL("CREATE TABLE " + constraint + "'TVACCINE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SID' INTEGER NOT NULL ," + // 1: sid
                "'NAME' TEXT NOT NULL ," + // 2: name
                "'ANIMALID' INTEGER NOT NULL );"); // 3: animalid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TVACCINE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TVaccine entity) {
        // Clearing first matters because the statement is reused; a skipped bind (null id, null
        // name) would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSid());

        // A null name leaves parameter 3 unbound, which inserts NULL into a NOT NULL
        // column and makes the insert fail.
        if (entity.getName() != null) {
            stmt.bindString(2 + 1, entity.getName());
        }

        stmt.bindLong(2 + 2, entity.getAnimalid());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TVaccine entity) {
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
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public TVaccine readEntity(Cursor cursor, int offset) {
        // A NULL NAME would come back as null here; sid and animalid are primitive and read NULL
        // as 0.
        TVaccine entity = new TVaccine( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sid
            cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3) // animalid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TVaccine entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.getLong(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setAnimalid(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TVaccine entity, long rowId) {
        // Writes the SQLite row id back so the entity carries its generated key after insert.
        entity.setId(rowId);
        return rowId;
    }
}
