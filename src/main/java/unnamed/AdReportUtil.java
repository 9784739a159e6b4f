package unnamed;

import android.util.Log;

/**
 * Reports of ad events. The ad server's report endpoint is not rebuilt: each report is written
 * to the log.
 */
public class AdReportUtil {

    private static final String TAG = "AdReport";

    /** A click on one of the permission dialog's privacy, permission or intro tabs. */
    public static void reportIntroClick(AdData adData, String key) {
        AdAppInfo info = adData == null ? null : adData.getAppInfo();
        Log.i(TAG, "introClick key=" + key + " app=" + (info == null ? null : info.name));
    }
}
