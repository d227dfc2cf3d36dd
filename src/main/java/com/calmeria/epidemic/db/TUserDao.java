/*
 * Maps TUser objects to the TUSER table for greenDAO's AbstractDao. Nine columns keep one order
 * across Properties, createTable, bindValues and both readEntity methods: _id, ACCOUNT, PASSWORD,
 * NAME, AVATAR, AGENCYID, AGENCYNAME, REGIONID and TIMESTAMP at positions 0 to 8, bound at
 * parameters 1 to 9. Adding or moving a column means changing all these places together. A null id
 * lets SQLite assign the key, which updateKeyAfterInsert writes back.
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
 * DAO for table "TUSER".
*/
public class TUserDao extends AbstractDao<TUser, Long> {

    public static final String TABLENAME = "TUSER";

    /**
     * Properties of entity TUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind index; Agencyname, ordinal
         * 6, is read at offset plus 6 and bound at parameter 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Agencyid = new Property(5, long.class, "agencyid", false, "AGENCYID");
        public final static Property Agencyname = new Property(6, String.class, "agencyname", false, "AGENCYNAME");
        public final static Property Regionid = new Property(7, long.class, "regionid", false, "REGIONID");
        public final static Property Timestamp = new Property(8, long.class, "timestamp", false, "TIMESTAMP");
    };


    public TUserDao(DaoConfig config) {
        super(config);
    }
    
    public TUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps generated ids above any id ever used, even after deletes; the three
        // INTEGER data columns are NOT NULL to match primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "'TUSER' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ACCOUNT' TEXT ," + // 1: account
                "'PASSWORD' TEXT ," + // 2: password
                "'NAME' TEXT ," + // 3: name
                "'AVATAR' TEXT ," + // 4: avatar
                "'AGENCYID' INTEGER NOT NULL ," + // 5: agencyid
                "'AGENCYNAME' TEXT ," + // 6: agencyname
                "'REGIONID' INTEGER NOT NULL ," + // 7: regionid
                "'TIMESTAMP' INTEGER NOT NULL );"); // 8: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TUSER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TUser entity) {
        // The statement is reused, so clearing first makes every parameter left unbound below NULL
        // instead of a previous user's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so SQLite generates the key, while a set id inserts
        // that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each of the five String fields is bound only when non-null and otherwise stays NULL
        // because of the clear above.
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        // agencyid, regionid and timestamp are primitives bound unchecked at parameters 6, 8 and
        // 9, with agencyname between them at 7 in column order.
        stmt.bindLong(6, entity.getAgencyid());
 
        String agencyname = entity.getAgencyname();
        if (agencyname != null) {
            stmt.bindString(7, agencyname);
        }
        stmt.bindLong(8, entity.getRegionid());
        stmt.bindLong(9, entity.getTimestamp());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks this entity's first column in the cursor, so the key is at offset plus 0;
        // NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TUser readEntity(Cursor cursor, int offset) {
        // Text columns turn NULL into null; the three primitive columns are read directly, relying
        // on their NOT NULL declaration.
        TUser entity = new TUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.getLong(offset + 5), // agencyid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // agencyname
            cursor.getLong(offset + 7), // regionid
            cursor.getLong(offset + 8) // timestamp
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TUser entity, int offset) {
        // Applies the same mapping to an existing instance and replaces every field, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAgencyid(cursor.getLong(offset + 5));
        entity.setAgencyname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRegionid(cursor.getLong(offset + 7));
        entity.setTimestamp(cursor.getLong(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TUser entity, long rowId) {
        // With _id as INTEGER PRIMARY KEY, the row id is the key, so an insert that lands in row 3
        // sets id to 3.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TUser entity) {
        // Gives null both for a null entity and for one whose id has not been assigned yet.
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
