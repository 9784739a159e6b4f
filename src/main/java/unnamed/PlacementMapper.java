/*
 * A singleton lookup from ad unit id to placement id, backed by a public HashMap that callers
 * fill. getPlacementId falls back to the unit id itself when no entry exists or the stored value
 * is null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps an ad unit id to the renderer's placement id; an unmapped unit id is its own placement.
 */
public class PlacementMapper {
    private static final PlacementMapper INSTANCE = new PlacementMapper();

    public final Map<String, String> placements = new HashMap<>();

    public static PlacementMapper getInstance() {
        return INSTANCE;
    }

    public String getPlacementId(String adUnitId) {
        String placementId = placements.get(adUnitId);
        return placementId == null ? adUnitId : placementId;
    }
}
