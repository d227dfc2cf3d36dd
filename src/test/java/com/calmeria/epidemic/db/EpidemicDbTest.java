/*
 * Tests the epidemic database by writing files that look like older schema versions and opening
 * them through the app's helpers. Opening runs the upgrade path. From version 12 the owner table's
 * rows survive and gain the ANIMAL column, while any other old version has its tables dropped and
 * rebuilt at version 13. A second test reads the region table shipped with the app, both through
 * RegionDataSource and through the region DAO that the pickers use.
 */
package com.calmeria.epidemic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.calmeria.epidemic.db.dbutil.DaoMaster;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNew;
import com.calmeria.epidemic.db.dbutil.TAnimalOwnerNewDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The epidemic/owner database: schema upgrades and the shipped region table. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicDbTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a file with the current tables, then removes the ANIMAL column and inserts one owner
     * with XDRID 7, so the file resembles the older schema.
     */
    private void oldFile(String name, int version) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name), null);
        DaoMaster.createAllTables(db, false);
        db.execSQL("ALTER TABLE TANIMAL_OWNER_NEW DROP COLUMN ANIMAL"); // as schema 12 had it
        db.execSQL("INSERT INTO TANIMAL_OWNER_NEW (XDRID, TYPE, NAME, IDNO, TEL, REGIONID, TIMESTAMP, STATUS)"
                + " VALUES (7, 1, '张三', '610102', '13900000000', 610102001, '2020-01-01', 1)");
        // The stored version decides which upgrade branch the open helper runs the next time the
        // file is opened.
        db.setVersion(version);
        db.close();
    }

    @Test
    public void upgradeFrom12KeepsOwnersOthersStartAfresh() {
        // Creates the databases directory first, so openOrCreateDatabase has somewhere to make the
        // file.
        app.getDatabasePath(DBUtil.DB_NAME).getParentFile().mkdirs();
        oldFile(DBUtil.DB_NAME, 12);
        // Obtaining the session opens DB_NAME and runs the upgrade from 12 on the file written
        // just above.
        TAnimalOwnerNewDao owners = DBUtil.getDaoSession().getTAnimalOwnerNewDao();
        TAnimalOwnerNew owner = owners.queryBuilder().where(TAnimalOwnerNewDao.Properties.Xdrid.eq(7)).unique();
        assertEquals("张三", owner.getName());
        // The column the upgrade adds back holds null for the row that was kept.
        assertNull(owner.getAnimal());
        owner.setAnimal("猪");
        owners.update(owner);
        // Clearing the session's entity cache makes load read the row from the file instead of
        // handing back the same object.
        DBUtil.getDaoSession().clear();
        assertEquals("猪", owners.load(owner.getId()).getAnimal());

        // any other old version: tables dropped and made anew
        oldFile("old.db", 5);
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(app, "old.db", null).getWritableDatabase();
        assertEquals(0, new DaoMaster(db).newSession().getTAnimalOwnerNewDao().count());
        // Rebuilding also stamps the current schema version, 13.
        assertEquals(13, db.getVersion());
    }

    @Test
    public void scannedRegionSerialGivesRegionCode() {
        RegionDataSource regions = new RegionDataSource(app);
        // A county code returns the matching region code.
        assertEquals("610102", regions.queryRegionCode("610102"));       // county
        assertEquals("610102001", regions.queryRegionCode("610102001")); // town: callers keep its first six digits
        // A serial with no matching region gives null, not an empty string.
        assertNull(regions.queryRegionCode("999"));
        // the pickers walk the same table: 新城区's towns
        assertEquals(2, DBUtil.queryRegionDao().queryBuilder()
                .where(TRegionDao.Properties.Region_parent_id.eq(610102)).count());
    }
}
