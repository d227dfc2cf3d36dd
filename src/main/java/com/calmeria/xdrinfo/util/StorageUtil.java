/*
 * Reports the external storage root path and whether that storage is mounted.
 * AppConfig.getOrCreateDir checks the second before using the first.
 */
package com.calmeria.xdrinfo.util;

import android.os.Environment;

public class StorageUtil {

    // 返回外部存储设备的路径
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    // 判断外部存储设备是否可用
    public static boolean isExternalStorageMounted() {
    // 首先判断媒体状态
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
