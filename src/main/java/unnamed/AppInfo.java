/*
 * An eagerly created singleton that asks the package manager for its own package on every call,
 * with nothing cached. AppConfigManager must already hold a context, because packageInfo reads it
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the app's own package, from AppConfigManager's context.
 */
public class AppInfo {
    public static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public PackageInfo packageInfo() {
        Context context = AppConfigManager.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked so the getters need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }
}
