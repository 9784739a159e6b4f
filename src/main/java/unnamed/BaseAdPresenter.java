/*
 * Subclasses supply the request type, the report type and load cancelling. loadSlotParams is the
 * path by which a request's answer finds its way back. It stores the params, with the presenter as
 * the callback when it is one, and AdReporter.onResponse later reads that callback.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the ad presenters: holds the request's code id and count and the loaded ads, and makes
 * the request parameters.
 */
public abstract class BaseAdPresenter {
    public static final String KEY_CODE_ID = "code_id";
    public static final String KEY_AD_COUNT = "ad_count";
    public static final String KEY_REQUEST_TYPE = "request_type";
    public static final String KEY_CALLBACK = "callback";

    public String codeId;
    public int adCount;
    public List<AdData> ads;
    public boolean adsLoaded;

    /**
     * The activity is not kept; only the code id and count are copied from the config.
     */
    public BaseAdPresenter(Activity activity, AdRequestConfig config) {
        this.codeId = config.codeId;
        this.adCount = config.getAdCount();
    }

    /**
     * loaded is kept as given, separate from whether the list is null or empty.
     */
    public void setAds(List<AdData> ads, boolean loaded) {
        this.ads = ads;
        this.adsLoaded = loaded;
    }

    /**
     * Adds the presenter's code id, count and request type to params and stores them under the
     * request kind, for AdSlotUtil.getRequestParams. A presenter that is an AdCallback goes in too:
     * the ad server's answer to this request comes back to it.
     */
    public void loadSlotParams(int kind, HashMap<String, Object> params) {
        // The caller's map is changed in place and stored as is, so it should not be reused for
        // another kind.
        params.put(KEY_CODE_ID, codeId);
        params.put(KEY_AD_COUNT, adCount);
        params.put(KEY_REQUEST_TYPE, getRequestType());
        if (this instanceof AdCallback) {
            params.put(KEY_CALLBACK, this);
        }
        AdSlotUtil.putRequestParams(kind, params);
    }

    /**
     * Logs an error of the given stage and request type; reported too when report is set.
     */
    public void reportError(AdErrorInfo error, int stage, int requestType, boolean report) {
        // Always logged, whatever report says.
        Logger.log("AdPresenter", "error " + error.code + " " + error.message + " stage " + stage + " type " + requestType);
        if (report) {
            AdReportUtil.reportFetchError(getReportType(), codeId, error.code, error.message);
        }
    }

    public abstract void cancelLoad(Integer type);

    public abstract int getRequestType();

    public abstract String getReportType();
}
