package unnamed;

/**
 * An ad served by the ad server, and the information of the app it advertises.
 */
public class AdData {
    // One of AdConstants.AdType.
    public int adType;

    private AdAppInfo appInfo;

    /** The advertised app's information; null for an ad that promotes no app. */
    public AdAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AdAppInfo info) {
        appInfo = info;
    }
}
