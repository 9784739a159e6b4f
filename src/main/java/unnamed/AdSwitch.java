/*
 * Each method forwards to AppConfigManager.isAdEnabled with the matching AdUnitType. Reward maps
 * to REWARDED_VIDEO, and splash has no switch here.
 */
package unnamed;

/**
 * Whether each optional ad type may be fetched: the per-unit switches stored in AppConfigManager.
 */
public class AdSwitch {
    public static boolean isRewardEnabled() {
        return AppConfigManager.getInstance().isAdEnabled(AdUnitType.REWARDED_VIDEO);
    }

    public static boolean isInterstitialEnabled() {
        return AppConfigManager.getInstance().isAdEnabled(AdUnitType.INTERSTITIAL);
    }

    public static boolean isNativeEnabled() {
        return AppConfigManager.getInstance().isAdEnabled(AdUnitType.NATIVE);
    }
}
