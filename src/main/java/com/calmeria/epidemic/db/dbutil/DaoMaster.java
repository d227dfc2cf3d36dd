/*
 * Sets up the SQLite schema for the greenDAO layer and moves stored data forward when the schema
 * version changes. createAllTables and dropAllTables do no SQL of their own: each call hands the
 * database to one DAO's static createTable or dropTable. OpenHelper builds the schema when Android
 * finds a database with no stored version. DevOpenHelper handles upgrades: a few exact version
 * pairs get hand-written ALTER or copy steps, and any other pair drops and recreates the tables.
 * The 3-to-4 step copies ear-tag and immunisation rows from the old TEARTAG* tables into
 * TEARTAG_NEW, TIMMUNE and TIMMUNE_DETAIL before it drops the old tables, so its steps must run in
 * the order written. A DaoMaster built on an open database registers the DAO classes, and its
 * sessions share that database and config map.
 */
package com.calmeria.epidemic.db.dbutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calmeria.epidemic.db.TAnimalDao;
import com.calmeria.epidemic.db.TAnimalDiseaseDao;
import com.calmeria.epidemic.db.TBatchImmuneDao;
import com.calmeria.epidemic.db.TBatchImmunePlanDao;
import com.calmeria.epidemic.db.TBatchImmunePlanDetailDao;
import daltavex.calmeria.mobile.dao.business.TDataQueueDao;
import daltavex.calmeria.mobile.dao.business.TDataQueueStateDao;
import com.calmeria.epidemic.db.TDiseaseDao;
import daltavex.calmeria.mobile.dao.business.TEartagAssign;
import daltavex.calmeria.mobile.dao.business.TEartagAssignDao;
import daltavex.calmeria.mobile.dao.business.TEartagDao;
import daltavex.calmeria.mobile.dao.business.TEartagImmune;
import daltavex.calmeria.mobile.dao.business.TEartagImmuneDao;
import daltavex.calmeria.mobile.dao.business.TEartagImmuneVaccine;
import daltavex.calmeria.mobile.dao.business.TEartagImmuneVaccineDao;
import com.calmeria.epidemic.db.TEartagStartDao;
import com.calmeria.epidemic.db.TEpsDao;
import com.calmeria.epidemic.db.TRegionDao;
import com.calmeria.epidemic.db.TUserDao;
import com.calmeria.epidemic.db.TVaccineDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Master of DAO (schema version 13): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This one number goes both to SQLiteOpenHelper and to AbstractDaoMaster. When a device holds
     * a lower stored version, Android calls onUpgrade with the stored value as oldVersion and this
     * value as newVersion.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each call runs one CREATE TABLE. With ifNotExists false, SQLite throws an SQLException
        // if that table already exists, so the false passed by onCreate depends on the database
        // being new.
        TUserDao.createTable(db, ifNotExists);
        TAnimalOwnerNewDao.createTable(db,ifNotExists);
        TEpsDao.createTable(db, ifNotExists);
        TEartagNewDao.createTable(db, ifNotExists);
        TImmuneDao.createTable(db, ifNotExists);
        TImmuneDetailDao.createTable(db, ifNotExists);
        TBatchImmunePlanDao.createTable(db, ifNotExists);
        TBatchImmunePlanDetailDao.createTable(db, ifNotExists);
        TBatchImmuneDao.createTable(db, ifNotExists);
        TDataQueueDao.createTable(db, ifNotExists);
        TDataQueueStateDao.createTable(db, ifNotExists);
        TAnimalDao.createTable(db, ifNotExists);
        TRegionDao.createTable(db, ifNotExists);
        TVaccineDao.createTable(db, ifNotExists);
        TDiseaseDao.createTable(db, ifNotExists);
        TAnimalDiseaseDao.createTable(db, ifNotExists);
        TEartagStartDao.createTable(db,false) ;

    }
        
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // onUpgrade passes true here, so a table that the old schema never had is skipped instead
        // of stopping the drop sequence with an exception.
        TUserDao.dropTable(db, ifExists);
        TAnimalOwnerNewDao.dropTable(db,ifExists);
        TEpsDao.dropTable(db, ifExists);
        TEartagNewDao.dropTable(db, ifExists);
        TImmuneDao.dropTable(db, ifExists);
        TImmuneDetailDao.dropTable(db, ifExists);
        TBatchImmunePlanDao.dropTable(db, ifExists);
        TBatchImmunePlanDetailDao.dropTable(db, ifExists);
        TBatchImmuneDao.dropTable(db, ifExists);
        TDataQueueDao.dropTable(db, ifExists);
        TDataQueueStateDao.dropTable(db, ifExists);
        TAnimalDao.dropTable(db, ifExists);
        TRegionDao.dropTable(db, ifExists);
        TVaccineDao.dropTable(db, ifExists);
        TDiseaseDao.dropTable(db, ifExists);
        TEartagManufactureDao.dropTable(db, ifExists);
        TAnimalDiseaseDao.dropTable(db, ifExists);
        TEartagStartDao.dropTable(db,ifExists) ;

    }
    
    /**
     * SQLiteOpenHelper declares onUpgrade abstract, and this class does not implement it, so it
     * stays abstract. A subclass such as DevOpenHelper must supply the upgrade policy.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android compares this version with the database's stored user_version to decide
            // whether onCreate, onUpgrade or neither runs when the database is first opened.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Android calls onCreate only when the stored version is 0, that is, for a new file.
            // No table exists yet, so IF NOT EXISTS is not needed.
            createAllTables(db, false);
        }
    }
    
    /** Migrates known version pairs; for any other upgrade drops and recreates all tables. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // This is logged on every upgrade, whichever branch below then runs.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Each branch matches one exact oldVersion/newVersion pair. Any other pair, for
            // example 5 to 13 or 11 to 13, falls through to the final else, which drops and
            // recreates the tables and so discards their stored rows.
            if (oldVersion == 2 && newVersion == 3) {
                twoToThree(db);
            } else if (oldVersion ==1 && newVersion == 3){
                // No combined 1-to-3 routine exists, so the 1-to-2 step runs first and the 2-to-3
                // step runs after it, in that order.
                oneToTwo(db) ;
                twoToThree(db);
            } else if (oldVersion == 3 && newVersion == 4) {
                threeToFour(db);
            } else if (oldVersion == 4 && newVersion == 5) {
                fourToFive(db);
            }else if (oldVersion == 3 && newVersion == 5) {
                threeToFour(db);
            }else if(oldVersion == 12 && newVersion ==13){
                // For 12 to 13, one ALTER adds the column ANIMAL to TANIMAL_OWNER_NEW. SQLite
                // accepts a column with no declared type. Existing rows read NULL in it.
                db.execSQL("alter table TANIMAL_OWNER_NEW add ANIMAL");
            }else {
                // The drop uses IF EXISTS so that tables the old version lacked do not stop the
                // drop. onCreate then builds the current schema from empty.
                dropAllTables(db, true);
                onCreate(db);
            }
        }

        private void oneToTwo(SQLiteDatabase db){
            // The table is created with ifNotExists false, so this step throws if the table is
            // already there.
            TEartagStartDao.createTable(db,false);
        }
        private void twoToThree(SQLiteDatabase db){
            // SQLite's ADD COLUMN leaves existing TEARTAG rows with NULL in TYPE, because no
            // default is given.
            db.execSQL("alter table TEARTAG add TYPE TEXT");
        }
        private void threeToFour(SQLiteDatabase db){
            // Adding STATUS with a default comes first because the copy below selects STATUS from
            // TANIMAL_OWNER. The default gives every existing owner row a value of 1 in that
            // column.
            db.execSQL("alter table TANIMAL_OWNER add STATUS TEXT DEFAULT 1");
            // The new owner table must exist before the INSERT ... SELECT. With true, creating it
            // again over an existing table does nothing.
            TAnimalOwnerNewDao.createTable(db,true);
            // The old owner _id is written into XDRID, so each copied row keeps a link to the key
            // it had in TANIMAL_OWNER. The other listed columns are copied by name, in the order
            // given.
            db.execSQL("INSERT INTO TANIMAL_OWNER_NEW( XDRID,TYPE,NAME,IDNO,TEL,REGIONID,REGIONNAME,TIMESTAMP,STATUS) SELECT _id,TYPE,NAME,IDNO,TEL,REGIONID,REGIONNAME,TIMESTAMP,STATUS FROM TANIMAL_OWNER");
            // These three tables must exist before the ear-tag copy and the two immune migrations
            // below write into them.
            TEartagNewDao.createTable(db,true);
            TImmuneDao.createTable(db,true);
            TImmuneDetailDao.createTable(db,true);
            try{
                // Only distinct ear-tag numbers are read, so several TEARTAG rows that share a
                // number produce one TEARTAG_NEW row. For example, the numbers A, A and B give two
                // inserts. The column name comes from the same Properties constant used to read
                // the value.
                Cursor cursor = db.rawQuery("SELECT DISTINCT "+TEartagDao.Properties.Eartagno.columnName+" FROM TEARTAG",null);
                if(cursor != null) {
                    while (cursor.moveToNext()) {
                        String eartagno = cursor.getString(cursor.getColumnIndex(TEartagDao.Properties.Eartagno.columnName));
                        ContentValues values = new ContentValues();
                        values.put(TEartagNewDao.Properties.Eartagno.columnName, eartagno);
                        // insertOrThrow raises an SQLException when an insert is rejected. The
                        // catch below then ends this copy loop, and no further numbers are copied.
                        db.insertOrThrow("TEARTAG_NEW",null,values);
                    }
                    cursor.close();
                }
            }catch (SQLException e){
                // A failure here is only printed. threeToFour goes on with the immune migrations
                // and the drops that follow.
                e.printStackTrace();
            }

            // Both passes run after TEARTAG_NEW is filled, because they look up TEARTAG_NEW._id by
            // ear-tag number. They run before the drops below, because they read TEARTAG,
            // TEARTAG_ASSIGN, TEARTAG_IMMUNE and TEARTAG_IMMUNE_VACCINE.
            immuneInfoMigrateNoSync(db);
            immuneInfoMigrateSync(db);
            // The old tables are dropped only after every copy above has run. With true, a table
            // that is already gone does not raise an error.
            TEartagDao.dropTable(db,true);
            TEartagAssignDao.dropTable(db,true);
            TEartagImmuneDao.dropTable(db,true);
            TEartagImmuneVaccineDao.dropTable(db,true);
        }

        private void fourToFive(SQLiteDatabase db){
            // SQLite fills these new columns with their defaults for existing TIMMUNE rows, so
            // every older record reads UPLOAD_TIMES -1 and ERROR_UPLOAD 0.
            db.execSQL("alter table TIMMUNE add UPLOAD_TIMES INTEGER DEFAULT -1");
            db.execSQL("alter table TIMMUNE add ERROR_UPLOAD INTEGER DEFAULT 0");
        }

        private void fiveToSix(SQLiteDatabase db){

        }

        /** Copies not yet synced (STATE=0) ear-tag immunisations into TIMMUNE / TIMMUNE_DETAIL. */
        private void immuneInfoMigrateNoSync(SQLiteDatabase db){

            try {
                // This selects the immunisation headers whose _id appears as REF in a
                // TDATA_QUEUE_STATE row with MODULE 4 and STATE 0. The synced pass below runs the
                // same query with STATE=1.
                Cursor immuneCursor = db.rawQuery("select * from TEARTAG_IMMUNE where _id in (select REF from TDATA_QUEUE_STATE where MODULE = 4 and STATE=0)",null);
                if(immuneCursor != null){
                    // All headers are read into a list, and the cursor is closed before any inner
                    // query or insert runs. As a result, no cursor over TEARTAG_IMMUNE is still
                    // open while TIMMUNE is being written. Only _id and TIMESTAMP are kept, and
                    // TIMESTAMP becomes the new IMMUNE_DATE.
                    List<TEartagImmune> eartagImmuneList = new ArrayList<>();
                    while (immuneCursor.moveToNext()){
                        TEartagImmune eartagImmune = new TEartagImmune();
                        eartagImmune.setId(immuneCursor.getLong(immuneCursor.getColumnIndex("_id")));
                        eartagImmune.setTimestamp(immuneCursor.getLong(immuneCursor.getColumnIndex("TIMESTAMP")));

                        eartagImmuneList.add(eartagImmune);
                    }
                    immuneCursor.close();
                    if(eartagImmuneList.size() >0){
                        for (TEartagImmune eartagImmune : eartagImmuneList) {
                            TImmune immune = new TImmune();
                            immune.setImmuneDate(eartagImmune.getTimestamp());
                            // The header id is a long added straight into the SQL text, which
                            // picks the vaccine rows whose IMMUNEID refers to this header.
                            Cursor vaccineCursor = db.rawQuery("select * from TEARTAG_IMMUNE_VACCINE where IMMUNEID ="+eartagImmune.getId(),null);
                            List<TEartagImmuneVaccine> eartagImmuneVaccineList = new ArrayList<>();
                            List<TImmuneDetail> immuneDetailList = new ArrayList<>();
                            if(vaccineCursor != null){
                                while (vaccineCursor.moveToNext()){
                                    TEartagImmuneVaccine eartagImmuneVaccine = new TEartagImmuneVaccine();
                                    eartagImmuneVaccine.setBatch(vaccineCursor.getString(vaccineCursor.getColumnIndex("BATCH")));
                                    eartagImmuneVaccine.setAmount(vaccineCursor.getDouble(vaccineCursor.getColumnIndex("AMOUNT")));
                                    eartagImmuneVaccine.setUnit(vaccineCursor.getString(vaccineCursor.getColumnIndex("UNIT")));
                                    // For each vaccine row, the ear-tag number is resolved through
                                    // the old TEARTAG table by its _id, while that table still
                                    // exists.
                                    long eartagId = vaccineCursor.getLong(vaccineCursor.getColumnIndex("EARTAGID"));
                                    Cursor eartagCursor = db.rawQuery("select EARTAGNO from TEARTAG where _id = "+eartagId,null);
                                    while (eartagCursor.moveToNext()){
                                        eartagImmuneVaccine.setEartagNum(eartagCursor.getString(eartagCursor.getColumnIndex("EARTAGNO")));
                                    }
                                    eartagCursor.close();
                                    eartagImmuneVaccine.setEartagid(eartagId);
                                    eartagImmuneVaccine.setVaccineid(vaccineCursor.getLong(vaccineCursor.getColumnIndex("VACCINEID")));
                                    eartagImmuneVaccineList.add(eartagImmuneVaccine);
                                }
                                // A header with no vaccine rows produces no TIMMUNE row, since
                                // everything below is inside this check.
                                if(eartagImmuneVaccineList.size() >0){
                                    // Animal, owner, EPS and days are taken from the assignment of
                                    // the first vaccine row's ear tag only, and they apply to the
                                    // whole TIMMUNE header. For example, if a header has vaccines
                                    // on tags 7 and 9, the assignment of tag 7 is used.
                                    Cursor eartagCursor = db.rawQuery("select * from TEARTAG_ASSIGN where _id = (select EARTAGASSIGNID from TEARTAG where _id = "+eartagImmuneVaccineList.get(0).getEartagid()+")",null);
                                    TEartagAssign eartagAssign = null;
                                    if(eartagCursor != null){
                                        // If several assignment rows come back, each one replaces
                                        // eartagAssign, so the last row the cursor returns is the
                                        // one kept.
                                        while (eartagCursor.moveToNext()){
                                            eartagAssign = new TEartagAssign();
                                            eartagAssign.setAnimalid(eartagCursor.getLong(eartagCursor.getColumnIndex("ANIMALID")));
                                            eartagAssign.setAnimalownerid(eartagCursor.getLong(eartagCursor.getColumnIndex("ANIMALOWNERID")));
                                            eartagAssign.setAnimalownerType(eartagCursor.getLong(eartagCursor.getColumnIndex("ANIMALOWNER_TYPE")));
                                            eartagAssign.setDays(eartagCursor.getInt(eartagCursor.getColumnIndex("DAYS")));
                                            eartagAssign.setEpsid(eartagCursor.getLong(eartagCursor.getColumnIndex("EPSID")));
                                        }
                                    }

                                    // One TImmuneDetail is built for each old vaccine row. AMOUNT
                                    // is carried over as the capacity, and BATCH, UNIT and
                                    // VACCINEID are copied unchanged.
                                    for (TEartagImmuneVaccine eartagImmuneVaccine : eartagImmuneVaccineList) {
                                        TImmuneDetail immuneDetail = new TImmuneDetail();
                                        immuneDetail.setBatch(eartagImmuneVaccine.getBatch());
                                        immuneDetail.setCapcity(eartagImmuneVaccine.getAmount());
                                        immuneDetail.setUnit(eartagImmuneVaccine.getUnit());
                                        immuneDetail.setVaccineId(eartagImmuneVaccine.getVaccineid());
                                        String eartagNum = eartagImmuneVaccine.getEartagNum();
                                        immuneDetail.setEarTagNum(eartagNum);
                                        // This links the detail to the TEARTAG_NEW row that the
                                        // distinct-number copy in threeToFour made from the same
                                        // ear-tag number.
                                        Cursor c = db.rawQuery("select _id from TEARTAG_NEW where EARTAGNO = " + eartagNum,null);
                                        while (c.moveToNext()){
                                            immuneDetail.setEarTagId(c.getLong(c.getColumnIndex("_id")));
                                        }
                                        c.close();
                                        immuneDetailList.add(immuneDetail);
                                    }
                                    // The header fields come from the assignment found above. The
                                    // owner type, a long, is narrowed to an int for TImmune.
                                    immune.setDays(eartagAssign.getDays());
                                    immune.setEpcId(eartagAssign.getEpsid());
                                    immune.setAnimalOwnerId(eartagAssign.getAnimalownerid());
                                    immune.setAnimalOwnerType((int) eartagAssign.getAnimalownerType());
                                    immune.setAnimalId(eartagAssign.getAnimalid());
                                    // The VALUES list is positional, so its order and count must
                                    // match the TIMMUNE columns at this point. The first value is
                                    // null, so SQLite assigns _id. The final 0 matches the STATE=0
                                    // used to pick these headers.
                                    db.execSQL("insert into TIMMUNE values(" +
                                            "null," +
                                            immune.getEpcId() + "," +
                                            immune.getAnimalOwnerId() + "," +
                                            immune.getAnimalOwnerType() + "," +
                                            immune.getAnimalId() + "," +
                                            immune.getDays() + "," +
                                            immune.getImmuneDate() + "," +
                                            "0" +
                                            ")");
                                    // Every detail in the list belongs to the TIMMUNE row inserted
                                    // just above.
                                    for (TImmuneDetail eartagImmuneDetail : immuneDetailList) {
                                        // execSQL returns no row id, so the new header's _id is
                                        // found again by matching IMMUNE_DATE. If several TIMMUNE
                                        // rows share that date, the last row the cursor returns is
                                        // used.
                                        Cursor c = db.rawQuery(" select _id from TIMMUNE where IMMUNE_DATE = "+immune.getImmuneDate(),null);
                                        if(c != null){
                                            while (c.moveToNext()){
                                                eartagImmuneDetail.setImmuneId(c.getLong(c.getColumnIndex("_id")));
                                            }
                                            c.close();
                                        }
                                        eartagImmuneDetail.setImmuneDate(immune.getImmuneDate());
                                        // This is positional as well. The ear-tag number, batch
                                        // and unit are wrapped in single quotes as SQL text, while
                                        // the ids and the capacity go in as bare numbers.
                                        db.execSQL("insert into TIMMUNE_DETAIL values(" +
                                                "null," +
                                                eartagImmuneDetail.getImmuneId() +","
                                                + eartagImmuneDetail.getEarTagId() +","
                                                + "'"+eartagImmuneDetail.getEarTagNum() +"',"
                                                + eartagImmuneDetail.getVaccineId() +","
                                                + "'"+eartagImmuneDetail.getBatch()+"'," +
                                                "" + eartagImmuneDetail.getCapcity() + "," +
                                                "'" + eartagImmuneDetail.getUnit() + "'" +
                                                ")");
                                    }
                                    vaccineCursor.close();
                                    if(eartagCursor != null){
                                        eartagCursor.close();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (SQLException e) {
                // An SQLException ends this pass at the failing row. Rows already inserted stay in
                // place, and threeToFour continues with the next step.
                e.printStackTrace();
            }
        }

        /** Copies already synced (STATE=1) ear-tag immunisations into TIMMUNE / TIMMUNE_DETAIL. */
        private void immuneInfoMigrateSync(SQLiteDatabase db){
            try {
                // The only differences from the no-sync pass are STATE=1 here and the flag 1
                // written as the last TIMMUNE value. A change to either pass usually has to be
                // made in both.
                Cursor immuneCursor = db.rawQuery("select * from TEARTAG_IMMUNE where _id in (select REF from TDATA_QUEUE_STATE where MODULE = 4 and STATE=1)",null);
                if(immuneCursor != null){
                    List<TEartagImmune> eartagImmuneList = new ArrayList<>();
                    while (immuneCursor.moveToNext()){
                        TEartagImmune eartagImmune = new TEartagImmune();
                        eartagImmune.setId(immuneCursor.getLong(immuneCursor.getColumnIndex("_id")));
                        eartagImmune.setTimestamp(immuneCursor.getLong(immuneCursor.getColumnIndex("TIMESTAMP")));

                        eartagImmuneList.add(eartagImmune);
                    }
                    immuneCursor.close();
                    if(eartagImmuneList.size() >0){
                        for (TEartagImmune eartagImmune : eartagImmuneList) {
                            TImmune immune = new TImmune();
                            immune.setImmuneDate(eartagImmune.getTimestamp());
                            // As in the no-sync pass, the vaccine rows are matched by the header
                            // id placed directly in the SQL text.
                            Cursor vaccineCursor = db.rawQuery("select * from TEARTAG_IMMUNE_VACCINE where IMMUNEID ="+eartagImmune.getId(),null);
                            List<TEartagImmuneVaccine> eartagImmuneVaccineList = new ArrayList<>();
                            List<TImmuneDetail> immuneDetailList = new ArrayList<>();
                            if(vaccineCursor != null){
                                while (vaccineCursor.moveToNext()){
                                    TEartagImmuneVaccine eartagImmuneVaccine = new TEartagImmuneVaccine();
                                    eartagImmuneVaccine.setBatch(vaccineCursor.getString(vaccineCursor.getColumnIndex("BATCH")));
                                    eartagImmuneVaccine.setAmount(vaccineCursor.getDouble(vaccineCursor.getColumnIndex("AMOUNT")));
                                    eartagImmuneVaccine.setUnit(vaccineCursor.getString(vaccineCursor.getColumnIndex("UNIT")));
                                    long eartagId = vaccineCursor.getLong(vaccineCursor.getColumnIndex("EARTAGID"));
                                    Cursor eartagCursor = db.rawQuery("select EARTAGNO from TEARTAG where _id = "+eartagId,null);
                                    while (eartagCursor.moveToNext()){
                                        eartagImmuneVaccine.setEartagNum(eartagCursor.getString(eartagCursor.getColumnIndex("EARTAGNO")));
                                    }
                                    eartagCursor.close();
                                    eartagImmuneVaccine.setEartagid(eartagId);
                                    eartagImmuneVaccine.setVaccineid(vaccineCursor.getLong(vaccineCursor.getColumnIndex("VACCINEID")));
                                    eartagImmuneVaccineList.add(eartagImmuneVaccine);
                                }
                                if(eartagImmuneVaccineList.size() >0){
                                    // Here too, only the first vaccine row's ear tag decides the
                                    // assignment used for the whole header.
                                    Cursor eartagCursor = db.rawQuery("select * from TEARTAG_ASSIGN where _id = (select EARTAGASSIGNID from TEARTAG where _id = "+eartagImmuneVaccineList.get(0).getEartagid()+")",null);
                                    TEartagAssign eartagAssign = null;
                                    if(eartagCursor != null){
                                        while (eartagCursor.moveToNext()){
                                            eartagAssign = new TEartagAssign();
                                            eartagAssign.setAnimalid(eartagCursor.getLong(eartagCursor.getColumnIndex("ANIMALID")));
                                            eartagAssign.setAnimalownerid(eartagCursor.getLong(eartagCursor.getColumnIndex("ANIMALOWNERID")));
                                            eartagAssign.setAnimalownerType(eartagCursor.getLong(eartagCursor.getColumnIndex("ANIMALOWNER_TYPE")));
                                            eartagAssign.setDays(eartagCursor.getInt(eartagCursor.getColumnIndex("DAYS")));
                                            eartagAssign.setEpsid(eartagCursor.getLong(eartagCursor.getColumnIndex("EPSID")));
                                        }
                                    }

                                    for (TEartagImmuneVaccine eartagImmuneVaccine : eartagImmuneVaccineList) {
                                        TImmuneDetail immuneDetail = new TImmuneDetail();
                                        immuneDetail.setBatch(eartagImmuneVaccine.getBatch());
                                        immuneDetail.setCapcity(eartagImmuneVaccine.getAmount());
                                        immuneDetail.setUnit(eartagImmuneVaccine.getUnit());
                                        immuneDetail.setVaccineId(eartagImmuneVaccine.getVaccineid());
                                        String eartagNum = eartagImmuneVaccine.getEartagNum();
                                        immuneDetail.setEarTagNum(eartagNum);
                                        Cursor c = db.rawQuery("select _id from TEARTAG_NEW where EARTAGNO = " + eartagNum,null);
                                        while (c.moveToNext()){
                                            immuneDetail.setEarTagId(c.getLong(c.getColumnIndex("_id")));
                                        }
                                        c.close();
                                        immuneDetailList.add(immuneDetail);
                                    }
                                    immune.setDays(eartagAssign.getDays());
                                    immune.setEpcId(eartagAssign.getEpsid());
                                    immune.setAnimalOwnerId(eartagAssign.getAnimalownerid());
                                    immune.setAnimalOwnerType((int) eartagAssign.getAnimalownerType());
                                    immune.setAnimalId(eartagAssign.getAnimalid());
                                    // The final 1 marks these rows with the same value as the
                                    // STATE=1 filter above. Otherwise the column order follows the
                                    // no-sync insert.
                                    db.execSQL("insert into TIMMUNE values(" +
                                            "null," +
                                            immune.getEpcId() + "," +
                                            immune.getAnimalOwnerId() + "," +
                                            immune.getAnimalOwnerType() + "," +
                                            immune.getAnimalId() + "," +
                                            immune.getDays() + "," +
                                            immune.getImmuneDate() + "," +
                                            "1" +
                                            ")");
                                    for (TImmuneDetail eartagImmuneDetail : immuneDetailList) {
                                        // The header _id is found again by IMMUNE_DATE, with the
                                        // same rule that the last row wins when dates are shared.
                                        Cursor c = db.rawQuery(" select _id from TIMMUNE where IMMUNE_DATE = "+immune.getImmuneDate(),null);
                                        if(c != null){
                                            while (c.moveToNext()){
                                                eartagImmuneDetail.setImmuneId(c.getLong(c.getColumnIndex("_id")));
                                            }
                                            c.close();
                                        }
                                        eartagImmuneDetail.setImmuneDate(immune.getImmuneDate());
                                        db.execSQL("insert into TIMMUNE_DETAIL values(" +
                                                "null," +
                                                eartagImmuneDetail.getImmuneId() +","
                                                + eartagImmuneDetail.getEarTagId() +","
                                                + "'"+eartagImmuneDetail.getEarTagNum() +"',"
                                                + eartagImmuneDetail.getVaccineId() +","
                                                + "'"+eartagImmuneDetail.getBatch()+"'," +
                                                "" + eartagImmuneDetail.getCapcity() + "," +
                                                "'" + eartagImmuneDetail.getUnit() + "'" +
                                                ")");
                                    }
                                    vaccineCursor.close();
                                    if(eartagCursor != null){
                                        eartagCursor.close();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (SQLException e) {
                // An error is printed and ends only this pass. threeToFour then drops the old
                // tables.
                e.printStackTrace();
            }
        }

    }
    /**
     * The superclass keeps the database and version. Each registerDaoClass call builds a DaoConfig
     * for that DAO class and stores it in daoConfigMap, which every session built below receives.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TUserDao.class);
        registerDaoClass(TAnimalOwnerNewDao.class);
        registerDaoClass(TEpsDao.class);
        registerDaoClass(TEartagNewDao.class);
        registerDaoClass(TImmuneDao.class);
        registerDaoClass(TImmuneDetailDao.class);
        registerDaoClass(TBatchImmunePlanDao.class);
        registerDaoClass(TBatchImmunePlanDetailDao.class);
        registerDaoClass(TBatchImmuneDao.class);
        registerDaoClass(TDataQueueDao.class);
        registerDaoClass(TDataQueueStateDao.class);
        registerDaoClass(TAnimalDao.class);
        registerDaoClass(TRegionDao.class);
        registerDaoClass(TVaccineDao.class);
        registerDaoClass(TDiseaseDao.class);
        registerDaoClass(TEartagManufactureDao.class);
        registerDaoClass(TAnimalDiseaseDao.class);
        registerDaoClass(TEartagStartDao.class);
    }

    @Override
    public DaoSession newSession() {
        // IdentityScopeType.Session makes greenDAO return the same entity instance for the same
        // key within one session, for as long as that session is in use.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller picks the scope here. For example, IdentityScopeType.None turns off
        // per-session instance caching, so each load builds a new entity.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
