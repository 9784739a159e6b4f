package unnamed;

import android.util.Log;

/**
 * Reports of ad events. The ad server's report endpoint is not rebuilt: each report is written
 * to the log.
 */
public class AdReportUtil {

    public static final String TAG = "AdReport";

    /** A click on one of the permission dialog's privacy, permission or intro tabs. */
    public static void reportIntroClick(AdData adData, String key) {
        AdAppInfo info = adData == null ? null : adData.getAppInfo();
        Log.i(TAG, "introClick key=" + key + " app=" + (info == null ? null : info.name));
    }

    public static void reportFetchRequest(String reportType, String adTypes, String sessionId, String codeId,
                                          int adCount, boolean realtime) {
        Logger.log(TAG, "fetch_request report=" + reportType + " types=" + adTypes + " session=" + sessionId
                + " code=" + codeId + " count=" + adCount + " realtime=" + realtime);
    }

    public static void reportFetchResult(String reportType, String requestId, String resultCode, String resultMessage,
                                         String strategyId, String placementId, String groupId, String experimentId,
                                         String slotId, String extra, int adCount, boolean realtime) {
        Logger.log(TAG, "fetch_result report=" + reportType + " session=" + requestId + " code=" + resultCode
                + " message=" + resultMessage + " strategy=" + strategyId + " placement=" + placementId
                + " group=" + groupId + " experiment=" + experimentId + " slot=" + slotId + " extra=" + extra
                + " count=" + adCount + " realtime=" + realtime);
    }

    public static void reportFetchError(String reportType, String codeId, int errorCode, String errorMessage) {
        Logger.log(TAG, "fetch_error report=" + reportType + " code=" + codeId + " error=" + errorCode
                + " message=" + errorMessage);
    }
}
