/*
 * Implements CacheStore with no effect: store and clear do nothing, and find and load always
 * return null for any name.
 */
package unnamed;

public class CacheStoreImpl implements CacheStore {

    @Override
    public void store(String name, CacheEntry entry) {
    }

    @Override
    public CacheEntry find(String name) {
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public CacheEntry load(String name, long minRefreshTimestamp) {
        return null;
    }

}
