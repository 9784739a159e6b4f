/*
 * Static helpers for session ids, the device id from AppConfigManager, an empty placement id and
 * the fixed SDK version.
 */
package unnamed;

import java.util.UUID;

public class AppInfoUtil {
    public static final String SDK_VERSION = "1.0";

    public static String newSessionId() {
        // A random UUID with its four dashes removed, which gives 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * No placement is assigned before the ad server answers a fetch.
     */
    public static String getPlacementId() {
        return "";
    }

    /**
     * The id the app creates and keeps for this device.
     */
    public static String getDeviceId() {
        return AppConfigManager.getInstance().getUdid();
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
