/*
 * Adds the activity, the request config and the fetch's reporter, extra and session id to an
 * AdSession. The setters only store. loadAd is the one step that acts: it records the ad and its
 * start time and logs the load.
 */
package unnamed;

import android.app.Activity;

/**
 * The view of one fetched ad: it loads the ad into itself within the fetch's session.
 */
public class AdView extends AdSession {
    public final Activity activity;
    public final AdRequestConfig config;
    public AdReporter reporter;
    public String extra;
    public String sessionId;
    public AdData adData;
    public long startTime;

    public AdView(Activity activity, AdRequestConfig config, AdListener listener) {
        this.activity = activity;
        this.config = config;
        this.adListener = listener;
    }

    public void setReporter(AdReporter reporter) {
        this.reporter = reporter;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Set the session id first, or the log line shows null; startTime is in wall-clock
     * milliseconds.
     */
    public void loadAd(AdData ad) {
        this.adData = ad;
        this.startTime = System.currentTimeMillis();
        Logger.log("AdView", getClass().getSimpleName() + " loads " + config.codeId + " in " + sessionId);
    }
}
