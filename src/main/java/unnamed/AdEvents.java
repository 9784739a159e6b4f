/*
 * Each enum has one constant; AdTracker.track logs a TrackEvent by its name.
 */
package unnamed;

/**
 * Names of ad events: user actions and tracked playback events.
 */
public class AdEvents {
    public enum ActionType {
        CLICK
    }

    public enum TrackEvent {
        PLAYEND
    }
}
