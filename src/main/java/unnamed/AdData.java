package unnamed;

/**
 * One ad served by the ad server.
 */
public class AdData {
    // One of AdConstants.AdType.
    public int adType;
}
