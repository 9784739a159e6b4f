package unnamed;

/**
 * Receives the events of a BaseAdRequest.
 */
public interface AdListener2 {
    void onEvent(AdEvent event);
}
