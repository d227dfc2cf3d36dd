/*
 * Stores TImmuneDetail beans as rows of the SQLite table TIMMUNE_DETAIL through greenDAO's
 * AbstractDao, keyed by the Long id in _id. createTable and dropTable manage the table. bindValues
 * writes a bean's eighteen fields into a statement, the readEntity overloads and readKey rebuild
 * beans or keys from cursor rows, and updateKeyAfterInsert copies the generated row id back into
 * the bean. Column position is the contract they share: for each field, the Property ordinal, the
 * position in the CREATE statement, the bind index minus one and the cursor offset must all agree.
 */
package com.calmeria.epidemic.db.dbutil;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TIMMUNE_DETAIL".
*/
public class TImmuneDetailDao extends AbstractDao<TImmuneDetail, Long> {

    /**
     * Matches the literal 'TIMMUNE_DETAIL' inside createTable and dropTable; those statements do
     * not use this constant.
     */
    public static final String TABLENAME = "TIMMUNE_DETAIL";

    /**
     * Properties of entity TImmuneDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give column positions. For example, Batch is ordinal 5, is bound at position 6
         * and is read at offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImmuneId = new Property(1, Long.class, "immuneId", false, "IMMUNE_ID");
        public final static Property EarTagId = new Property(2, long.class, "earTagId", false, "EAR_TAG_ID");
        public final static Property EarTagNum = new Property(3, String.class, "earTagNum", false, "EAR_TAG_NUM");
        public final static Property VaccineId = new Property(4, long.class, "vaccineId", false, "VACCINE_ID");
        public final static Property Batch = new Property(5, String.class, "batch", false, "BATCH");
        public final static Property Capcity = new Property(6, double.class, "capcity", false, "CAPCITY");
        public final static Property Unit = new Property(7, String.class, "unit", false, "UNIT");
        /**
         * For the vaccine fields the bean field name differs from the column name: vaccineProducer
         * lives in PRODUCER, vaccineName in NAME, vaccineCode in CODE and vaccineRecordNum in
         * RECORD_NUM.
         */
        public final static Property Producer = new Property(8, String.class, "vaccineProducer", false, "PRODUCER");
        public final static Property Name = new Property(9, String.class, "vaccineName", false, "NAME");
        public final static Property Code = new Property(10, String.class, "vaccineCode", false, "CODE");
        public final static Property RecordNum = new Property(11, String.class, "vaccineRecordNum", false, "RECORD_NUM");
        public final static Property Contact = new Property(12, String.class, "contact", false, "CONTACT");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        public final static Property ImmuneDate = new Property(14, Long.class, "immuneDate", false, "IMMUNE_DATE");
        public final static Property FeedbackDate = new Property(15, String.class, "feedbackDate", false, "FEEDBACK_DATE");
        public final static Property Reason = new Property(16, String.class, "reason", false, "REASON");
        /**
         * vaccineProducerYes maps to the column PRODUCERYES, written with no separator.
         */
        public final static Property ProducerYes = new Property(17, String.class, "vaccineProducerYes", false, "PRODUCERYES");
    };


    public TImmuneDetailDao(DaoConfig config) {
        super(config);
    }
    
    public TImmuneDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint, so every other column accepts NULL; that is why
        // bindValues can leave any nullable field unbound. EAR_TAG_ID, EAR_TAG_NUM and VACCINE_ID
        // have no type name, so SQLite keeps each value in the storage class it was bound with.
        db.execSQL("CREATE TABLE " + constraint + "'TIMMUNE_DETAIL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'IMMUNE_ID' INTEGER," + // 1: immuneId
                "'EAR_TAG_ID'," + // 2: earTagId
                "'EAR_TAG_NUM' ," + // 3: earTagNum
                "'VACCINE_ID'," + // 4: vaccineId
                "'BATCH' TEXT ," + // 5: batch
                "'CAPCITY' REAL," + // 6: capcity
                "'UNIT' TEXT," + // 7: unit
                "'PRODUCER' TEXT," + // 8: vaccineProducer
                "'NAME' TEXT," + // 9: vaccineName
                "'CODE' TEXT," + // 10: vaccineCode
                "'RECORD_NUM' TEXT," + // 11: vaccineRecordNum
                "'CONTACT' TEXT," + // 12: contact
                "'NOTE' TEXT," + // 13: note
                "'IMMUNE_DATE' TEXT," + // 14: immuneDate
                "'FEEDBACK_DATE' TEXT," + // 15: feedbackDate
                "'REASON' TEXT," + // 16: reason
                "'PRODUCERYES' TEXT" + // 17: vaccineProducerYes
                ")");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TIMMUNE_DETAIL'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TImmuneDetail entity) {
        // The statement keeps its bindings between uses. If one detail has a note and the next
        // does not, clearing here makes the second row's NOTE NULL instead of repeating the first
        // note.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next AUTOINCREMENT row id.
            stmt.bindLong(1, id);
        }
 
        Long immuneId = entity.getImmuneId();
        if (immuneId != null) {
            stmt.bindLong(2, immuneId);
        }
 
        Long earTagId = entity.getEarTagId();
        if (earTagId != null) {
            // Each nullable field follows the same pattern: bind at ordinal + 1 when present,
            // otherwise leave the position NULL. Longs use bindLong, text uses bindString and the
            // dose uses bindDouble.
            stmt.bindLong(3, earTagId);
        }
 
        String earTagNum = entity.getEarTagNum();
        if (earTagNum != null) {
            stmt.bindString(4, earTagNum);
        }
 
        Long vaccineId = entity.getVaccineId();
        if (vaccineId != null) {
            stmt.bindLong(5, vaccineId);
        }
 
        String batch = entity.getBatch();
        if (batch != null) {
            stmt.bindString(6, batch);
        }
 
        Double capcity = entity.getCapcity();
        if (capcity != null) {
            // The dose goes in as a REAL. A capcity of 0.5 is stored as 0.5 and comes back as 0.5
            // through getDouble.
            stmt.bindDouble(7, capcity);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(8, unit);
        }
 
        String vaccineProducer = entity.getVaccineProducer();
        if (vaccineProducer != null) {
            stmt.bindString(9, vaccineProducer);
        }
 
        String vaccineName = entity.getVaccineName();
        if (vaccineName != null) {
            stmt.bindString(10, vaccineName);
        }
 
        String vaccineCode = entity.getVaccineCode();
        if (vaccineCode != null) {
            stmt.bindString(11, vaccineCode);
        }
 
        String vaccineRecordNum = entity.getVaccineRecordNum();
        if (vaccineRecordNum != null) {
            stmt.bindString(12, vaccineRecordNum);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(13, contact);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
        // immuneDate is bound without a null check because the bean holds it as a primitive long;
        // an unset date is written as 0.
        stmt.bindLong(15, entity.getImmuneDate());
 
        String feedbackDate = entity.getFeedbackDate();
        if (feedbackDate != null) {
            stmt.bindString(16, feedbackDate);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(17, reason);
        }
 
        String vaccineProducerYes = entity.getVaccineProducerYes();
        if (vaccineProducerYes != null) {
            stmt.bindString(18, vaccineProducerYes);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id at the given offset. A NULL key becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TImmuneDetail readEntity(Cursor cursor, int offset) {
        // The arguments are in column order, which matches the constructor's parameter order.
        // Every column except IMMUNE_DATE is checked with isNull so that NULL becomes a null
        // field. IMMUNE_DATE is read with getLong and boxed for the constructor's Long parameter.
        TImmuneDetail entity = new TImmuneDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // immuneId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // earTagId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // earTagNum
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vaccineId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // batch
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // capcity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vaccineProducer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vaccineName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vaccineCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // vaccineRecordNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // contact
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note
            cursor.getLong(offset + 14), // immuneDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // feedbackDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reason
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // vaccineProducerYes
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TImmuneDetail entity, int offset) {
        // Overwrites every field of an existing bean with the same offsets and null rules as the
        // constructing overload, so the two overloads must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImmuneId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEarTagId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEarTagNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVaccineId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBatch(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCapcity(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVaccineProducer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVaccineName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVaccineCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVaccineRecordNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContact(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // This is the only column read without an isNull check, matching bindValues, which always
        // binds it.
        entity.setImmuneDate(cursor.getLong(offset + 14));
        entity.setFeedbackDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReason(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVaccineProducerYes(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TImmuneDetail entity, long rowId) {
        // Stores the row id SQLite returned for the insert as the bean's id. Because _id is
        // INTEGER PRIMARY KEY, that row id is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TImmuneDetail entity) {
        // A null bean yields a null key instead of throwing.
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
