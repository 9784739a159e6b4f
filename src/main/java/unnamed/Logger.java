/*
 * Passes a tag and a message to AppLog.d, the debug level of the app log.
 */
package unnamed;

/**
 * The SDK's debug log, written to the app's log.
 */
public class Logger {
    public static void log(String tag, String message) {
        AppLog.d(tag, message);
    }
}
