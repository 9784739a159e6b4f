/*
 * PrefStore over the private SharedPreferences file named app_config. The constructor reads
 * AppConfigManager's context, so that context must be set before one is made; every write goes
 * through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * PrefStore over the SharedPreferences of the context that AppConfigManager.initWithContext set.
 */
public class DefaultPrefStore implements PrefStore {
    public static final String NAME = "app_config";
    public SharedPreferences prefs;

    public DefaultPrefStore() {
        prefs = AppConfigManager.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in the app_config file, including ones this class did not write.
        prefs.edit().clear().apply();
    }
}
