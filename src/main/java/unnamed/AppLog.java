/*
 * log writes at info level and d at debug level, both straight to android.util.Log.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public class AppLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
