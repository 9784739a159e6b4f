package unnamed;

/**
 * Reads the adType field directly, so a null ad throws NullPointerException.
 */
public class AdDataUtil {
    /**
     * The AdConstants.AdType of an ad.
     */
    public static int getAdType(AdData ad) {
        return ad.adType;
    }
}
