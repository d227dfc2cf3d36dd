/*
 * Reports whether the mobile or Wi-Fi network is connected, using the connectivity service of the
 * shared application instance.
 */
package daltavex.calmeria.mobile.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import daltavex.calmeria.baselib.base.BaseApplication;

/**
 * 检测网络连接状态
 */
public class NetworkUtils {
    public static boolean isNetworkConnected() {

        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Each network type is queried on its own. A null NetworkInfo, for a device without
            // that radio, leaves its state null so it never matches CONNECTED.
            NetworkInfo mobileInfo = cm.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

            if (mobile == NetworkInfo.State.CONNECTED) {
                return true;
            }

            if (wifi == NetworkInfo.State.CONNECTED) {
                return true;
            }
        } catch (Exception e) {
            // Any exception, including a null BaseApplication.instance, is printed and the method
            // returns false.
            e.printStackTrace();
        }

        return false;
    }
}
