/*
 * Setters fill its state before the answer comes. onResponse is the only method that acts, and it
 * reads only the callback, never the count or the indexes.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Carries the ad server's answer to one fetch back to the fetch's callback, and keeps how many ads
 * came and where each ad type sits in the answer. Shares the fetcher's slot map and session id.
 */
public class AdReporter {
    public final HashMap<Integer, AdSlotConfig> adSlots;
    public final String sessionId;
    public final String codeId;
    public AdCallback callback;
    public int totalCount;
    /**
     * Keyed by ad type; binding a type again overwrites its earlier index.
     */
    public final HashMap<Integer, Integer> indexes = new HashMap<>();

    public AdReporter(HashMap<Integer, AdSlotConfig> adSlots, String sessionId, String codeId) {
        this.adSlots = adSlots;
        this.sessionId = sessionId;
        this.codeId = codeId;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void bindIndex(int adType, int index) {
        indexes.put(adType, index);
    }

    /**
     * The server's answer to a request: the result is reported first, then the ads are handed on.
     * Goes to the callback set here, else to the one the presenter put in the request.
     */
    public void onResponse(HashMap<String, Object> request, AdResult result, List<AdData> ads) {
        // If no callback was set and the request holds none either, target is null and the next
        // line throws NullPointerException.
        AdCallback target = callback != null ? callback : (AdCallback) request.get(BaseAdPresenter.KEY_CALLBACK);
        // The result is reported first, so it is recorded before the callback acts on the ads.
        target.reportResult(result);
        target.onAdsLoaded(ads);
    }
}
