/*
 * Reports the device as rooted when the build tags contain test-keys or any listed su or Superuser
 * path exists; the first hit returns true.
 */
package unnamed;

import android.os.Build;

import java.io.File;

/**
 * Root check: a test-keys build or an su binary on the usual paths.
 */
public class RootUtil {
    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk"};

    public static boolean isRooted() {
        // Build.TAGS can be null, so it is checked before contains.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
