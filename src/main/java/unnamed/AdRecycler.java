package unnamed;

/**
 * Holds no state; release only writes the message to Logger under tag AdRecycler.
 */
public class AdRecycler {
    /**
     * Releases a cancelled ad load, logging the message of its type.
     */
    public static void release(String message) {
        Logger.log("AdRecycler", "release: " + message);
    }
}
