/*
 * An AdView for splash ads, built entirely by AdView's constructor.
 */
package unnamed;

import android.app.Activity;

public class SplashAdView extends AdView {
    public SplashAdView(Activity activity, AdRequestConfig config, AdListener listener) {
        super(activity, config, listener);
    }
}
