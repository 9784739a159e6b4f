/*
 * An AdView type for interstitial ads that only passes its arguments to the base constructor.
 */
package unnamed;

import android.app.Activity;

public class InterstitialAdView extends AdView {
    public InterstitialAdView(Activity activity, AdRequestConfig config, AdListener listener) {
        super(activity, config, listener);
    }
}
