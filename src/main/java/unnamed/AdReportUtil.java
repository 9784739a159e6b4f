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

    /** The renderer's ad showed (success 1) or failed to render (0, with the error code). */
    public static void reportRender(AdData adData, String adType, String sourceId, String renderType, int success, int errorCode) {
        Log.i(TAG, "render type=" + adType + " source=" + sourceId + " renderType=" + renderType
                + " success=" + success + " code=" + errorCode + " ad=" + adData.getAdId());
    }

    public static void reportClose(AdData adData, String slotId, String adId, int closeType, int position, int closeArea) {
        Log.i(TAG, "close slot=" + slotId + " ad=" + adId + " type=" + closeType + " position=" + position + " area=" + closeArea);
    }

    public static void reportPlayComplete(AdData adData, int duration, int skipPosition, int complete, String slotId, String adId) {
        Log.i(TAG, "playComplete slot=" + slotId + " ad=" + adId + " duration=" + duration + " skip=" + skipPosition + " complete=" + complete);
    }

    public static void reportClick(AdData adData, String slotId, String detail) {
        Log.i(TAG, "click slot=" + slotId + " ad=" + (adData == null ? null : adData.getAdId()) + " " + detail);
    }
}
