/*
 * Reports the connection type of the active network, using the context held by AppConfigManager's
 * singleton. No active network, or one that is not connected, yields NONE. Wi-Fi, mobile and
 * Ethernet map to their own values, and any other type maps to OTHER.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The type of the active network, from AppConfigManager's context.
 */
public class NetworkUtil {
    public enum NetworkType { NONE, WIFI, MOBILE, ETHERNET, OTHER }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppConfigManager.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.ETHERNET;
            default:
                return NetworkType.OTHER;
        }
    }
}
