package unnamed;

/**
 * An ad and the information of the app it advertises.
 */
public class AdData {

    private AppInfo appInfo;

    /** The advertised app's information; null for an ad that promotes no app. */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo info) {
        appInfo = info;
    }
}
