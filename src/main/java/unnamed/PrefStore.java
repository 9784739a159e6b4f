/*
 * Typed get and put by key for string, int, long and boolean values, where each getter takes a
 * default value, plus removal of one key or of all keys.
 */
package unnamed;

/**
 * Key-value store behind AppConfigManager's settings.
 */
public interface PrefStore {
    String getString(String key, String defValue);

    void putString(String key, String value);

    int getInt(String key, int defValue);

    void putInt(String key, int value);

    long getLong(String key, long defValue);

    void putLong(String key, long value);

    boolean getBoolean(String key, boolean defValue);

    void putBoolean(String key, boolean value);

    void remove(String key);

    void clear();
}
