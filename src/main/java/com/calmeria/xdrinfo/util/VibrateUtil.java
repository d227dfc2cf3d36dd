/*
 * Looks up the system Vibrator on each call and vibrates for the given milliseconds, so 200 buzzes
 * for 0.2 s. The static field keeps the service only until the next call replaces it.
 */
package com.calmeria.xdrinfo.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    private static Vibrator vibrator;

    /**
     * 使手机振动milliseconds毫秒 需要权限：<uses-permission
     * android:name="android.permission.VIBRATE" />
     *
     * @param context      context
     * @param milliseconds milliseconds
     */
    public static void vibrate2(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);// 震动毫秒
    }
}
