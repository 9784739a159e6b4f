/*
 * Gives WebSettings' default user agent for the context stored in AppConfigManager.
 */
package unnamed;

import android.webkit.WebSettings;

/**
 * The system web view's default user agent.
 */
public class UserAgentUtil {
    public static String getDefaultUserAgent() {
        return WebSettings.getDefaultUserAgent(AppConfigManager.getInstance().getContext());
    }
}
