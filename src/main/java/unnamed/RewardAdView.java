/*
 * An AdView type for reward ads that only passes its arguments to the base constructor.
 */
package unnamed;

import android.app.Activity;

public class RewardAdView extends AdView {
    public RewardAdView(Activity activity, AdRequestConfig config, AdListener listener) {
        super(activity, config, listener);
    }
}
