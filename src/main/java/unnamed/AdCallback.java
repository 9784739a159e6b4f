/*
 * AdReporter.onResponse calls reportResult and then onAdsLoaded on one callback; the two error
 * methods are not called there.
 */
package unnamed;

import java.util.List;

/**
 * The ad server's answer to a fetch: the result report, then the ads, or a failure.
 */
public interface AdCallback {
    void onAdsLoaded(List<AdData> ads);

    void reportResult(AdResult result);

    void onFailure(AdErrorInfo error);

    void onError(int errorCode, String errorMessage);
}
