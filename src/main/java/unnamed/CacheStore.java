/*
 * Interface only: store, find and load all key entries by the same name string.
 */
package unnamed;

/**
 * Named cache entries: store, find, clear, and load one no older than a refresh time.
 */
public interface CacheStore {
    void store(String name, CacheEntry entry);

    CacheEntry find(String name);

    void clear();

    CacheEntry load(String name, long minRefreshTimestamp);
}
