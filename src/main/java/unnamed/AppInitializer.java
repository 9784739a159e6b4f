/*
 * Each call replaces the stored session id with a fresh random UUID, with its dashes kept, unlike
 * AppInfoUtil.newSessionId.
 */
package unnamed;

import android.app.Application;

import java.util.UUID;

/**
 * First step of the app start: opens a new session for this run of the app.
 */
public class AppInitializer {
    public static void init(Application application) {
        AppConfigManager.getInstance().setSessionId(UUID.randomUUID().toString());
    }
}
