/*
 * Stateless static methods that each format one line. The intro, render, close, play and click
 * reports go to android.util.Log at info level under TAG. The fetch reports go through Logger.
 * Nothing is sent, queued or retried.
 */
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
        // Null-safe: a null ad, or an ad with no app info, logs app=null.
        AdAppInfo info = adData == null ? null : adData.getAppInfo();
        Log.i(TAG, "introClick key=" + key + " app=" + (info == null ? null : info.name));
    }

    /** The renderer's ad showed (success 1) or failed to render (0, with the error code). */
    public static void reportRender(AdData adData, String adType, String sourceId, String renderType, int success, int errorCode) {
        // Unlike the intro and click reports, this calls adData.getAdId() without a check, so
        // adData must not be null.
        Log.i(TAG, "render type=" + adType + " source=" + sourceId + " renderType=" + renderType
                + " success=" + success + " code=" + errorCode + " ad=" + adData.getAdId());
    }

    /**
     * adData is not read; the slot and ad ids come from the separate arguments.
     */
    public static void reportClose(AdData adData, String slotId, String adId, int closeType, int position, int closeArea) {
        Log.i(TAG, "close slot=" + slotId + " ad=" + adId + " type=" + closeType + " position=" + position + " area=" + closeArea);
    }

    /**
     * adData is not read; duration, skip position and the complete flag are logged as the raw ints
     * passed.
     */
    public static void reportPlayComplete(AdData adData, int duration, int skipPosition, int complete, String slotId, String adId) {
        Log.i(TAG, "playComplete slot=" + slotId + " ad=" + adId + " duration=" + duration + " skip=" + skipPosition + " complete=" + complete);
    }

    /**
     * Null-safe for adData; detail is appended as given.
     */
    public static void reportClick(AdData adData, String slotId, String detail) {
        Log.i(TAG, "click slot=" + slotId + " ad=" + (adData == null ? null : adData.getAdId()) + " " + detail);
    }

    public static void reportFetchRequest(String reportType, String adTypes, String sessionId, String codeId,
                                          int adCount, boolean realtime) {
        Logger.log(TAG, "fetch_request report=" + reportType + " types=" + adTypes + " session=" + sessionId
                + " code=" + codeId + " count=" + adCount + " realtime=" + realtime);
    }

    /**
     * Logs every field of the server's result in one line, in argument order; null strings print
     * as null.
     */
    public static void reportFetchResult(String reportType, String requestId, String resultCode, String resultMessage,
                                         String strategyId, String placementId, String groupId, String experimentId,
                                         String slotId, String extra, int adCount, boolean realtime) {
        Logger.log(TAG, "fetch_result report=" + reportType + " session=" + requestId + " code=" + resultCode
                + " message=" + resultMessage + " strategy=" + strategyId + " placement=" + placementId
                + " group=" + groupId + " experiment=" + experimentId + " slot=" + slotId + " extra=" + extra
                + " count=" + adCount + " realtime=" + realtime);
    }

    /**
     * Called by BaseAdPresenter.reportError only when its report argument is true, with the
     * presenter's report type and code id.
     */
    public static void reportFetchError(String reportType, String codeId, int errorCode, String errorMessage) {
        Logger.log(TAG, "fetch_error report=" + reportType + " code=" + codeId + " error=" + errorCode
                + " message=" + errorMessage);
    }
}
