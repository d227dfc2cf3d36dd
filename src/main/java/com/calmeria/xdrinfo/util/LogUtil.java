/*
 * Forwards messages to android.util.Log at four levels. The tag is passed through unchanged, and
 * each method silently skips a null message.
 */
package com.calmeria.xdrinfo.util;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String msg) {
        if (msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (msg != null) {
            Log.e(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (msg != null) {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (msg != null) {
            Log.v(tag, msg);
        }
    }
}
