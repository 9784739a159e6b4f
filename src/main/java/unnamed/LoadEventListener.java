package unnamed;

/**
 * Listener a player may give a load controller for its load events; the controller only keeps it.
 */
public interface LoadEventListener {
}
