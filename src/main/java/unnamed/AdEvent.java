/*
 * Immutable holder of one int type; no type values are defined here.
 */
package unnamed;

/**
 * An event a request passes to its AdEventListener.
 */
public class AdEvent {
    public final int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
