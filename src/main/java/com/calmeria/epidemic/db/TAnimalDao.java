/*
 * Maps TAnimal objects to the TANIMAL table for greenDAO's AbstractDao, which calls the overrides
 * here to turn an entity into statement bindings and a cursor row back into an entity. The
 * Properties ordinals, the column order in createTable, the 1-based bind indexes and the cursor
 * offsets all follow one order, so adding or moving a column means changing all four together.
 * createTable and dropTable are static and take the database directly, so they can run without a
 * DAO instance.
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
 * DAO for table "TANIMAL".
*/
public class TAnimalDao extends AbstractDao<TAnimal, Long> {

    public static final String TABLENAME = "TANIMAL";

    /**
     * Properties of entity TAnimal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the row and one less than its bind index; Name,
         * for example, has ordinal 2, is read at offset + 2 and bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sid = new Property(1, long.class, "sid", false, "SID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Nostart = new Property(3, long.class, "nostart", false, "NOSTART");
        public final static Property HasTag = new Property(4, long.class, "hasTag", false, "HAS_TAG");
        public final static Property Isissue = new Property(5, long.class, "isissue", false, "ISISSUE");
        public final static Property Isbatchimmune = new Property(6, long.class, "isbatchimmune", false, "ISBATCHIMMUNE");
        public final static Property Isuse = new Property(7, long.class, "isuse", false, "ISUSE");
    };


    public TAnimalDao(DaoConfig config) {
        super(config);
    }
    
    public TAnimalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TANIMAL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SID' INTEGER NOT NULL ," + // 1: sid
                "'NAME' TEXT ," + // 2: name
                "'NOSTART' INTEGER NOT NULL ," + // 3: nostart
                "'HAS_TAG' INTEGER NOT NULL ," + // 4: hasTag
                "'ISISSUE' INTEGER NOT NULL ," + // 5: isissue
                "'ISBATCHIMMUNE' INTEGER NOT NULL ," + // 6: isbatchimmune
                "'ISUSE' INTEGER NOT NULL );"); // 7: isuse
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TANIMAL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TAnimal entity) {
        // Clears earlier values so that when the id or name bind is skipped for null, that
        // parameter is NULL rather than whatever a previous entity left in the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the INTEGER PRIMARY KEY gets a new row id from SQLite on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getNostart());
        stmt.bindLong(5, entity.getHasTag());
        stmt.bindLong(6, entity.getIsissue());
        stmt.bindLong(7, entity.getIsbatchimmune());
        stmt.bindLong(8, entity.getIsuse());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TAnimal readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so with offset 3 the
        // name is read from column 5; the nullable columns are tested with isNull first because
        // getLong and getString would not give null for them.
        TAnimal entity = new TAnimal( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // nostart
            cursor.getLong(offset + 4), // hasTag
            cursor.getLong(offset + 5), // isissue
            cursor.getLong(offset + 6), // isbatchimmune
            cursor.getLong(offset + 7) // isuse
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TAnimal entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructor
        // path above, so the two must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNostart(cursor.getLong(offset + 3));
        entity.setHasTag(cursor.getLong(offset + 4));
        entity.setIsissue(cursor.getLong(offset + 5));
        entity.setIsbatchimmune(cursor.getLong(offset + 6));
        entity.setIsuse(cursor.getLong(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TAnimal entity, long rowId) {
        // Copies the row id SQLite returned from the insert into the entity, so later updates and
        // deletes by key reach this row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TAnimal entity) {
        // Gives null both for a null entity and for one not yet inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows of this table from entities.
        return true;
    }

}
