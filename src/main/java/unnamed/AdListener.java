/*
 * Single-method listener; AdView keeps it in AdSession.adListener, which its constructor sets.
 */
package unnamed;

/**
 * The caller's listener of an ad load.
 */
public interface AdListener {
    void onLoadFailed(AdErrorInfo error);
}
