/*
 * Tells a download ad by looking only at the path of its click url.
 */
package unnamed;

import android.net.Uri;

/**
 * Click helpers.
 */
public class ClickHelper {

    /** A download ad's click url points at an apk file. */
    public static boolean isDownloadAd(AdData adData) {
        String url = adData == null ? null : adData.getClickUrl();
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".apk");
    }
}
