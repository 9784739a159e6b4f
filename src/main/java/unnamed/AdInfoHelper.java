/*
 * Returns false instead of throwing when the ad or its style config is null; only a flag value of
 * 1 means show.
 */
package unnamed;

/**
 * Whether the ad's info label shows over the final ad: bit 3 of the style flags.
 */
public class AdInfoHelper {

    public static boolean shouldShowAdInfo(AdData adData) {
        return adData != null && adData.getStyleConfig() != null
                && FlagUtils.getFlag(adData.getStyleConfig().getFlags(), 3) == 1;
    }
}
