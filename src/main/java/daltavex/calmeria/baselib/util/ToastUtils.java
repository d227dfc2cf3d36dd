/*
 * Gives the inherited toast helpers the short names other modules call: show and showToast both
 * show text for the short duration, and showRes shows a string resource for the long duration.
 */
package daltavex.calmeria.baselib.util;

import android.content.Context;

import com.calmeria.xdrinfo.util.ToastUtil;

/**
 * The launcher's name for the app's toast helper.
 */
public class ToastUtils extends ToastUtil {

    public static void show(Context context, String message) {
        showShort(context, message);
    }

    public static void showToast(Context context, String message) {
        showShort(context, message);
    }

    public static void showRes(Context context, int resId) {
        showLong(context, resId);
    }
}
