/*
 * application stays null until init runs; reportError only logs the message through AppLog under
 * tag AppHelper.
 */
package unnamed;

import android.app.Application;

/**
 * Keeps the application and reports errors.
 */
public class AppHelper {
    public static final String TAG = "AppHelper";
    public static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void reportError(String message) {
        AppLog.log(TAG, message);
    }
}
