/*
 * Opens two separate local SQLite databases, "agri-basedata" for base data and "agri-businessdata"
 * for business data, and hands out one DAO session for each. Each session is built lazily on its
 * first request and cached in a static field, so later callers share it. Each helper opens its
 * database for writing.
 */
package daltavex.calmeria.mobile.service2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import daltavex.calmeria.mobile.dao.base.DaoMaster;
import daltavex.calmeria.mobile.dao.base.DaoSession;

/**
 * 数据库会话提供.
 */
public class DatabaseProvider {

  @SuppressLint("StaticFieldLeak")
  private static DaoMaster.OpenHelper helper;
  public static String dbName = "ningxia.db";
  private static DaoSession session;

  @SuppressLint("StaticFieldLeak")
  private static daltavex.calmeria.mobile.dao.business.DaoMaster.OpenHelper businessHelper;
  private static daltavex.calmeria.mobile.dao.business.DaoSession businessSession;

  /**
   * 基础数据
   */
  public static DaoSession getSession(Context context) {
    // A cached session is returned as is, so the context passed on later calls is ignored.
    if (session != null) return session;

    // The empty onUpgrade means a schema version change leaves the existing tables untouched.
    helper = new DaoMaster.OpenHelper(context, "agri-basedata", null) {
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    // Opening the writable database here creates the file on first use.
    SQLiteDatabase open = helper.getWritableDatabase();
    DaoMaster hrDST_daoMaster = new DaoMaster(open);
    return session = hrDST_daoMaster.newSession();
  }

  /**
   * 业务数据
   */
  public static daltavex.calmeria.mobile.dao.business.DaoSession getBusinessSession(Context context) {
    if (businessSession != null) return businessSession;

    // This mirrors getSession but uses the business DAO classes and a different database file, so
    // the two sessions never share tables.
    businessHelper = new daltavex.calmeria.mobile.dao.business.DaoMaster.OpenHelper(context, "agri-businessdata", null) {
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    SQLiteDatabase open = businessHelper.getWritableDatabase();
    daltavex.calmeria.mobile.dao.business.DaoMaster master = new daltavex.calmeria.mobile.dao.business.DaoMaster(open);
    return businessSession = master.newSession();
  }
}
