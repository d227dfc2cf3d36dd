package daltavex.calmeria.baselib.util;

import com.calmeria.epidemic.util.LogUtil;

/**
 * The launcher's name for the app's log helper, with its short forms.
 */
public class LogUtils extends LogUtil {

    /**
     * Same as debug.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Same as debug.
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Prints a body too long for a single log line, under a title.
     */
    public static void debugBlock(String tag, String title, String body) {
        logLongString(tag, title, body);
    }
}
