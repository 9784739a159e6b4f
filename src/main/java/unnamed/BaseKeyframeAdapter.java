/*
 * Holds the keyframes passed in, stored as given rather than copied, for subclasses whose getValue
 * turns one keyframe and a progress into a value.
 */
package unnamed;

import java.util.List;

/**
 * Keeps an animation's keyframes and gives the value a keyframe has at a progress.
 */
public abstract class BaseKeyframeAdapter<T> {
    public final List<Keyframe<T>> keyframes;

    public BaseKeyframeAdapter(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract T getValue(Keyframe<T> keyframe, float progress);
}
