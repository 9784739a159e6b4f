/*
 * An eagerly created singleton that copies ad unit ids from AppConfigManager into AdSlotUtil's
 * shared slot map, pairing REWARDED_VIDEO with the REWARD type. init runs preInit only while no
 * slot exists and then marks the manager initialized.
 */
package unnamed;

import android.app.Application;

/**
 * Prepares the ad slots from the stored ad unit ids and starts the ads.
 */
public class AdInitManager {
    private static final AdInitManager instance = new AdInitManager();
    public boolean initialized;

    public static AdInitManager getInstance() {
        return instance;
    }

    /**
     * Gives AdSlotUtil, whose slots AdFetcher's requests serve, the stored ad unit id of each ad
     * type; a type without an id gets no slot.
     */
    public void preInit(Application application) {
        AppConfigManager config = AppConfigManager.getInstance();
        AdSlotUtil.setSlot(AdConstants.AdType.SPLASH, config.getAdUnitId(AdUnitType.SPLASH));
        AdSlotUtil.setSlot(AdConstants.AdType.REWARD, config.getAdUnitId(AdUnitType.REWARDED_VIDEO));
        AdSlotUtil.setSlot(AdConstants.AdType.INTERSTITIAL, config.getAdUnitId(AdUnitType.INTERSTITIAL));
        AdSlotUtil.setSlot(AdConstants.AdType.NATIVE, config.getAdUnitId(AdUnitType.NATIVE));
    }

    public void init(Application application) {
        // Empty slots mean either that preInit has not run or that every id was empty; in the
        // second case the ids are read again.
        if (AdSlotUtil.slots.isEmpty()) {
            preInit(application);
        }
        initialized = true;
    }
}
