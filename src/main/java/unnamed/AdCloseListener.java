/*
 * Takes no arguments, so the listener cannot learn from the call whether a reward was earned.
 */
package unnamed;

/**
 * Called when an ad is closed, rewarded or not.
 */
public interface AdCloseListener {
    void onClose();
}
