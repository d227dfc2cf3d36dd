/*
 * Maps TAnimalOwner objects to the TANIMAL_OWNER SQLite table for greenDAO. DaoMaster calls the
 * static createTable and dropTable when the schema is built or torn down. At run time AbstractDao
 * drives the other methods. bindValues fills insert and update statements from an entity, readKey
 * and the two readEntity methods turn cursor rows back into entities, and updateKeyAfterInsert
 * stores the generated row id. All of them share the same column positions, which follow the
 * ordinals in Properties.
 */
package daltavex.calmeria.mobile.dao.business;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TANIMAL_OWNER".
*/
public class TAnimalOwnerDao extends AbstractDao<TAnimalOwner, Long> {

    public static final String TABLENAME = "TANIMAL_OWNER";

    /**
     * Properties of entity TAnimalOwner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the column's position in CREATE TABLE and in readEntity's
         * offsets. Only Id is the primary key, and it is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, long.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Idno = new Property(3, String.class, "idno", false, "IDNO");
        public final static Property Tel = new Property(4, String.class, "tel", false, "TEL");
        public final static Property Regionid = new Property(5, long.class, "regionid", false, "REGIONID");
        public final static Property Regionname = new Property(6, String.class, "regionname", false, "REGIONNAME");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
    };


    public TAnimalOwnerDao(DaoConfig config) {
        super(config);
    }
    
    public TAnimalOwnerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TANIMAL_OWNER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TYPE' INTEGER NOT NULL ," + // 1: type
                "'NAME' TEXT NOT NULL ," + // 2: name
                "'IDNO' TEXT NOT NULL ," + // 3: idno
                "'TEL' TEXT NOT NULL ," + // 4: tel
                "'REGIONID' INTEGER NOT NULL ," + // 5: regionid
                "'REGIONNAME' TEXT NOT NULL ," + // 6: regionname
                "'TIMESTAMP' INTEGER NOT NULL );"); // 7: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TANIMAL_OWNER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TAnimalOwner entity) {
        // Clearing first is needed because the statement is reused. Without it, an id bound for
        // the previous entity would stay in place when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        // bindString rejects null, so name, idno, tel and regionname must be set before insert or
        // update. Parameter numbers are the ordinal plus one; for example, TYPE has ordinal 1 and
        // is bound as parameter 2.
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getIdno());
        stmt.bindString(5, entity.getTel());
        stmt.bindLong(6, entity.getRegionid());
        stmt.bindString(7, entity.getRegionname());
        stmt.bindLong(8, entity.getTimestamp());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TAnimalOwner entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and it is 0 for a plain query. A
        // NULL id column becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public TAnimalOwner readEntity(Cursor cursor, int offset) {
        // Columns are read by position starting at offset. For a row read with offset 8, the id
        // comes from column 8 and the timestamp from column 15.
        TAnimalOwner entity = new TAnimalOwner( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // type
            cursor.getString(offset + 2), // name
            cursor.getString(offset + 3), // idno
            cursor.getString(offset + 4), // tel
            cursor.getLong(offset + 5), // regionid
            cursor.getString(offset + 6), // regionname
            cursor.getLong(offset + 7) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TAnimalOwner entity, int offset) {
        // Overwrites every field of an existing object from the row, so an entity already in
        // memory is refreshed instead of a new one being created.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getLong(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setIdno(cursor.getString(offset + 3));
        entity.setTel(cursor.getString(offset + 4));
        entity.setRegionid(cursor.getLong(offset + 5));
        entity.setRegionname(cursor.getString(offset + 6));
        entity.setTimestamp(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TAnimalOwner entity, long rowId) {
        // Writes the new row id back into the entity and returns it as the key. For example, after
        // inserting an owner with a null id into an empty table, the id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
}
