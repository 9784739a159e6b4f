/*
 * An AdView type for native ads that only passes its arguments to the base constructor.
 */
package unnamed;

import android.app.Activity;

public class NativeAdView extends AdView {
    public NativeAdView(Activity activity, AdRequestConfig config, AdListener listener) {
        super(activity, config, listener);
    }
}
