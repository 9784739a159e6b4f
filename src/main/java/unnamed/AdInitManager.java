package unnamed;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Prepares the ad slots from the stored ad unit ids and starts the ads.
 */
public class AdInitManager {
    private static final AdInitManager instance = new AdInitManager();
    public final Map<AdUnitType, String> slots = new LinkedHashMap<>();
    public boolean initialized;

    public static AdInitManager getInstance() {
        return instance;
    }

    /**
     * Reads the ad unit id of each ad type; types without an id get no slot.
     */
    public void preInit(Application application) {
        slots.clear();
        for (AdUnitType type : AdUnitType.values()) {
            String unitId = AppConfigManager.getInstance().getAdUnitId(type);
            if (!StringUtil.isEmpty(unitId)) {
                slots.put(type, unitId);
            }
        }
        // The slot configuration that AdFetcher's requests serve.
        AdSlotUtil.setSlot(AdConstants.AdType.SPLASH, slots.get(AdUnitType.SPLASH));
        AdSlotUtil.setSlot(AdConstants.AdType.REWARD, slots.get(AdUnitType.REWARDED_VIDEO));
        AdSlotUtil.setSlot(AdConstants.AdType.INTERSTITIAL, slots.get(AdUnitType.INTERSTITIAL));
        AdSlotUtil.setSlot(AdConstants.AdType.NATIVE, slots.get(AdUnitType.NATIVE));
    }

    public void init(Application application) {
        if (slots.isEmpty()) {
            preInit(application);
        }
        initialized = true;
    }
}
