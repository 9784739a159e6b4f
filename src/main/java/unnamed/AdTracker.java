/*
 * Stateless; a null ad logs ad=null, and the event prints by its enum name, such as PLAYEND.
 */
package unnamed;

import android.util.Log;

/**
 * Tracks an ad's playback events. The ad server's tracking endpoint is not rebuilt: each event
 * is written to the log.
 */
public class AdTracker {

    private static final String TAG = "AdTrack";

    public static void track(AdData adData, AdEvents.TrackEvent event, String slotId) {
        Log.i(TAG, event + " ad=" + (adData == null ? null : adData.getAdId()) + " slot=" + slotId);
    }
}
