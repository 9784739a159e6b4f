/*
 * Picks the url, builds an ACTION_VIEW intent that carries the extras, the slot id and the
 * end-card flag, and starts it. A failure to open, from a missing context, an empty url or no
 * matching activity, returns 0. Only a download ad that actually started tells the status
 * interface.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

/**
 * Opens a clicked ad's target with the system: the landing page, or for a download ad its
 * download url (the extras' "durl" when given).
 */
public class AdClickHandler {

    /** Returns the click type when the target opened, 0 when nothing could open it. */
    public static int handleClick(Context context, AdData adData, boolean download, boolean endCard, String slotId,
                                  String adId, AdStatusInterface statusInterface, int clickType, Map<String, String> extras) {
        String url = adData.getClickUrl();
        // A durl extra replaces the click url only for download clicks; otherwise the extras just
        // ride along on the intent.
        if (download && extras != null && extras.get("durl") != null) {
            url = extras.get("durl");
        }
        if (context == null || StringUtil.isEmpty(url)) {
            return 0;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Put after the extras, so these two override any extra with the same key.
        intent.putExtra("slotId", slotId);
        intent.putExtra("endCard", endCard);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AdClick", "nothing opens " + url);
            return 0;
        }
        if (download && statusInterface != null) {
            statusInterface.onDownloadStart(adId);
        }
        return clickType;
    }
}
