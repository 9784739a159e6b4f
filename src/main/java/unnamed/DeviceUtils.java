/*
 * Single shared instance of device queries. Each method fetches the context from AppConfigManager
 * when called, so it works only once that context is set.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Device facts read through Android's API, from AppConfigManager's context.
 */
public class DeviceUtils {
    public static final DeviceUtils instance = new DeviceUtils();

    public static DeviceUtils getInstance() {
        return instance;
    }

    public Context context() {
        return AppConfigManager.getInstance().getContext();
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // A proxy set in the system properties (the device's Wi-Fi proxy shows there).
    public boolean isProxy() {
        // Any non-empty http.proxyHost counts as a proxy; the port is not looked at.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public boolean isEmulator() {
        // A match in any one of the fingerprint, model or hardware strings is enough to report an
        // emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    // Empty when the system withholds it (no permission).
    public String getMac() {
        try {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception here, a null WifiManager included, gives an empty string.
            return wifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    // Empty when the device has none or the system withholds it (no permission, Android 10 on).
    public String getImei() {
        try {
            String imei = telephony().getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public String getCarrier() {
        // Unlike the other lookups this one is not wrapped in a try, so a failure reaches the
        // caller.
        return telephony().getNetworkOperatorName();
    }

    public TelephonyManager telephony() {
        // The service is fetched on each call rather than cached.
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
