/*
 * Holds app-wide settings as static fields: service endpoints, a token, an app code, device
 * identifiers and storage paths built from the external storage root. A helper creates a named
 * directory either on external storage or in the app cache.
 */
package com.calmeria.xdrinfo.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppConfig {

    public static String serviceUrl = "http://mobile-api.example/MobileService.asmx";
    public static String handlerUrl = "http://mobile-api.example/service/appsvc.ashx";
    public static String apiSvcUrl = "http://webservice.example/Service/AppApiSvc.ashx";
    public static String token = "";
    public static String appCode = "010";
    /**
     * Evaluated once when the class loads, so these paths do not follow later storage changes.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    public static final String appRootDir = externalStorageDir + "/AppData/";
    public static final String logDir = appRootDir + "Log/";
    public static final String photoDir = appRootDir + "Photo";
    public static String sppUuid = "00001101-0000-1000-8000-00805F9B34FB";
    public static String deviceName = "VH-75T";
    public static String addressKey = "address";

    /**
     * With storage mounted, dirName "Log" gives the external storage root followed by /Log.
     * Otherwise the app's cache directory is used, followed by /Log.
     */
    public static String getOrCreateDir(String dirName, Context context) {
        String dirPath;
        if (StorageUtil.isExternalStorageMounted()) {
            // 有SD卡
            dirPath = StorageUtil.getExternalStoragePath() + File.separator + dirName;
        } else {
            // 没有SD卡
            dirPath = context.getApplicationContext().getCacheDir().getAbsolutePath() + File.separator + dirName;
        }
        LogUtil.debug("dbg----》","dir " + dirPath);
        File dir = new File(dirPath);
        // Creates any missing parent directories as well. A directory that already exists is
        // reused as is.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static final String externalStorageAbsPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String imageDir = externalStorageAbsPath + "/ShanXiZhiHuiDongJian/image";
    public static final String fileDir = externalStorageAbsPath + "/ShanXiZhiHuiDongJian/file";
    public static final String thumbDir = externalStorageAbsPath + "/ShanXiZhiHuiDongJian/.thumb";
}
