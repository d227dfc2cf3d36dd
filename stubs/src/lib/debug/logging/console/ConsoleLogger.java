// Stand-in for lib.debug.logging.console.ConsoleLogger, an outside debug-logging helper that no registry
// serves: writes a tagged line to the Android log.
package lib.debug.logging.console;

import android.util.Log;

public class ConsoleLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
