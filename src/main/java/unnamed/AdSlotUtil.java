/*
 * Two shared static maps: slots by AdConstants.AdType, and request parameters by request kind. The
 * methods that touch them are synchronized on the class. loadSlots and getExtras hand out fresh
 * maps, so callers cannot change the shared slots.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad slots the app prepares at start (one ad unit id per ad type, set through setSlot), and
 * the parameters of the requests being made, kept by request kind.
 */
public class AdSlotUtil {
    public static final HashMap<Integer, AdSlotConfig> slots = new HashMap<>();
    public static final HashMap<Integer, HashMap<String, Object>> requestParams = new HashMap<>();

    /**
     * Prepares the slot of an ad type; an empty id leaves the type without a slot.
     */
    public static synchronized void setSlot(int adType, String codeId) {
        // An empty id also removes a slot set earlier for that type, so calling preInit again with
        // a cleared id drops the slot.
        if (StringUtil.isEmpty(codeId)) {
            slots.remove(adType);
        } else {
            slots.put(adType, new AdSlotConfig(codeId));
        }
    }

    /**
     * A copy of the prepared slots, keyed by ad type; empty when the app prepared none. The slots
     * are the app's, the same for every requesting code id.
     */
    public static synchronized HashMap<Integer, AdSlotConfig> loadSlots(String codeId) {
        return new HashMap<>(slots);
    }

    /**
     * The messages logged when the load of each ad type is released.
     */
    public static HashMap<Integer, String> getErrorMessages() {
        // Builds a new map on every call, so callers may change it freely.
        HashMap<Integer, String> messages = new HashMap<>();
        messages.put(AdConstants.AdType.SPLASH, "splash ad load cancelled");
        messages.put(AdConstants.AdType.REWARD, "reward ad load cancelled");
        messages.put(AdConstants.AdType.INTERSTITIAL, "interstitial ad load cancelled");
        messages.put(AdConstants.AdType.NATIVE, "native ad load cancelled");
        return messages;
    }

    /**
     * Stores the map itself, not a copy. A later put for the same kind replaces it, and later
     * changes to the map show through getRequestParams.
     */
    public static synchronized void putRequestParams(int kind, HashMap<String, Object> params) {
        requestParams.put(kind, params);
    }

    /**
     * The parameters last stored for this request kind by BaseAdPresenter.loadSlotParams.
     */
    public static synchronized HashMap<String, Object> getRequestParams(int kind) {
        // Null when nothing was stored for this kind.
        return requestParams.get(kind);
    }

    /**
     * The prepared slots' code ids by ad type, sent along with a request.
     */
    public static synchronized HashMap<Integer, String> getExtras() {
        HashMap<Integer, String> extras = new HashMap<>();
        for (Map.Entry<Integer, AdSlotConfig> slot : slots.entrySet()) {
            extras.put(slot.getKey(), slot.getValue().codeId);
        }
        return extras;
    }
}
