/*
 * Stand-in for the device-security SDK (not served by any registry): a small working replacement
 * that derives the device token from the app key and the device's Android id. Init answers 10000,
 * or 10001 when the app key is empty.
 */
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SecurityDevice {
    public static final int CODE_OK = 10000;
    public static final int CODE_NO_APP_KEY = 10001;

    private static final SecurityDevice instance = new SecurityDevice();

    private SecurityToken token;

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        if (appKey == null || appKey.isEmpty()) {
            token = null;
            listener.onInitFinish(CODE_NO_APP_KEY);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        token = new SecurityToken(CODE_OK, sha256(appKey + ":" + context.getPackageName() + ":" + androidId));
        listener.onInitFinish(CODE_OK);
    }

    public SecurityToken getDeviceToken() {
        return token;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
