package com.calmeria.epidemic.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calmeria.epidemic.base.DeviceManager;
import com.calmeria.epidemic.db.dbutil.DaoMaster;
import com.calmeria.epidemic.db.dbutil.DaoSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The database of the epidemic and owner modules: one file, {@link #DB_NAME}, apart from the launcher's
 * agri-basedata and agri-businessdata.
 */
public class DBUtil {

    /**
     * The single database file for the epidemic and owner modules.
     */
    public static final String DB_NAME = "epidemic.db";
    /** Regions shipped with the app: region_id,region_code,region_name,region_shortname,region_level,region_parent_id */
    public static final String REGION_ASSET = "region.csv";

    private static Context openedFor;
    private static SQLiteDatabase database;
    private static DaoSession daoSession;

    /** Opens the file on first use (upgrading it through DaoMaster.DevOpenHelper), once per application context. */
    public static synchronized DaoSession getDaoSession() {
        Context context = DeviceManager.getInstance().getContext();
        // If DeviceManager returns a different context, a new helper and session replace the old
        // ones.
        if (daoSession == null || openedFor != context) {
            database = new DaoMaster.DevOpenHelper(context, DB_NAME, null).getWritableDatabase();
            daoSession = new DaoMaster(database).newSession();
            openedFor = context;
        }
        return daoSession;
    }

    public static SQLiteDatabase getDatabase() {
        // Called only so that database is set before it is returned.
        getDaoSession();
        return database;
    }

    public static TRegionDao queryRegionDao() {
        return getDaoSession().getTRegionDao();
    }

    /** Writes the shipped regions into TREGION (rows already there are replaced). */
    public static void copyDataBase(Context context) {
        List<TRegion> regions = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open(REGION_ASSET), StandardCharsets.UTF_8))) {
            // The first line is the header and is skipped.
            String line = in.readLine(); // header
            while ((line = in.readLine()) != null) {
                String[] f = line.split(",");
                // Lines with fewer than six fields are skipped. A non-numeric id, level or parent
                // id throws NumberFormatException, which is not caught here.
                if (f.length < 6) {
                    continue;
                }
                regions.add(new TRegion(Long.parseLong(f[0].trim()), f[1].trim(), f[2].trim(), f[3].trim(),
                        Long.parseLong(f[4].trim()), Long.parseLong(f[5].trim())));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure writes nothing, not even the rows parsed before it.
            return;
        }
        // This runs in one transaction keyed on region id, so running it again replaces rows
        // instead of duplicating them.
        queryRegionDao().insertOrReplaceInTx(regions);
    }

    /** Clears the local owner table (a new user signs in; the owner list is fetched again). */
    public static void deleSQL() {
        // Only the owner table is emptied; other tables keep their rows.
        getDaoSession().getTAnimalOwnerNewDao().deleteAll();
    }
}
