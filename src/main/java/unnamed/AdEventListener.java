/*
 * Single-method listener; each event arrives as an AdEvent with only an int type.
 */
package unnamed;

/**
 * Receives the events of a BaseAdRequest.
 */
public interface AdEventListener {
    void onEvent(AdEvent event);
}
