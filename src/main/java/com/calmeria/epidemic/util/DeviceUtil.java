/*
 * Reads device and app facts from Android system services: a device identifier, the installed
 * version name, whether the screen size class is large, and whether the active network is Wi-Fi.
 * Each method is static, takes a Context and keeps no state between calls.
 */
package com.calmeria.epidemic.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtil {
    // 获取设备ID
    public static String getDeviceId(Context context) {
        String deviceId;
        // Android 10及以上获取设备ID适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Below Android 10, if READ_PHONE_STATE is not granted on Android 6 or later, the
            // method returns an empty string before calling TelephonyManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            // A non-null getDeviceId is taken to mean telephony identifiers are available. On
            // Android 8 or later getImei is preferred, with getDeviceId as the fallback; otherwise
            // ANDROID_ID is used.
            if (tm.getDeviceId() != null) {
                // Android8.0读取IMEI的方法
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tm.getImei();
                    if (deviceId == null) {
                        deviceId = tm.getDeviceId();
                    }
                } else {
                    deviceId = tm.getDeviceId();
                }
            } else {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
        Log.d("deviceId", deviceId);
        return deviceId;
    }

    //获取当前版本号
    public static String getVersionName(Context c) {
        // Stays empty if the package manager reports this package name as not found.
        String versionName = "";
        try {
            PackageManager manager = c.getPackageManager();
            PackageInfo info = manager.getPackageInfo(c.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * judge if it is large screen
     */
    public static boolean isLargeScreen(Context c) {
        int level = c.getResources().getConfiguration().screenLayout;
        // The mask keeps only the size-class bits, so LARGE and XLARGE both count as large, while
        // NORMAL and SMALL do not.
        level &= Configuration.SCREENLAYOUT_SIZE_MASK;
        return (level >= Configuration.SCREENLAYOUT_SIZE_LARGE) ? true : false;
    }

    /**
     * judge if the active network connection is wifi
     */
    public static boolean isWifiConnected(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNet = cm.getActiveNetworkInfo();
        // No active network gives null and therefore false; mobile and any other non-Wi-Fi type
        // also give false.
        if (activeNet != null && activeNet.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
