package unnamed;

/**
 * One item kept in a CacheStore; the only store here keeps nothing, so nothing reads it yet.
 */
public class CacheEntry {
}
