/*
 * Six kinds, though AdInitManager prepares slots only for REWARDED_VIDEO, INTERSTITIAL, SPLASH and
 * NATIVE; each key is a fixed lowercase string.
 */
package unnamed;

/**
 * Ad unit kinds; getKey() is the name used in settings keys.
 */
public enum AdUnitType {
    REWARDED_VIDEO("rewarded_video"),
    INTERSTITIAL("interstitial"),
    INTERSTITIALFULL("interstitial_full"),
    FULL_SCREEN_VIDEO("full_screen_video"),
    SPLASH("splash"),
    NATIVE("native");

    public final String key;

    AdUnitType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
