package unnamed;

/**
 * Integer ad type codes 1 to 4, used as map keys by AdSlotUtil, AdReporter and AdInitManager.
 */
public class AdConstants {
    /**
     * Ad types, as listed in a fetch request and carried by each AdData.
     */
    public static class AdType {
        public static final int SPLASH = 1;
        public static final int REWARD = 2;
        public static final int INTERSTITIAL = 3;
        public static final int NATIVE = 4;
    }
}
