/*
 * Reads the debuggable bit of the app's ApplicationInfo, so AppConfigManager must hold a context
 * before isDebugMode is called.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * Debug mode is the app's own debuggable flag.
 */
public class DebugUtil {
    public static boolean isDebugMode() {
        ApplicationInfo info = AppConfigManager.getInstance().getContext().getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
