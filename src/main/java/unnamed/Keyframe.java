/*
 * Holds one keyframe's start value, of any type, in a public final field.
 */
package unnamed;

/**
 * One keyframe of an animation: the value it starts from.
 */
public class Keyframe<T> {
    public final T startValue;

    public Keyframe(T startValue) {
        this.startValue = startValue;
    }
}
