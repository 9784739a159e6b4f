/*
 * Supplies keyframe values as TypedValue objects: getValue forwards to getTypedValue, which
 * returns the keyframe's startValue.
 */
package unnamed;

import android.util.TypedValue;
import java.util.List;

public class KeyframeListAdapter extends BaseKeyframeAdapter {
    public KeyframeListAdapter(List keyframes) {
        super(keyframes);
    }
    
    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        // The raw Keyframe is passed to a Keyframe<TypedValue> parameter through an unchecked
        // conversion.
        return getTypedValue(keyframe, progress);
    }

    public TypedValue getTypedValue(Keyframe<TypedValue> keyframe, float progress) {
        // progress is never used, so the result is always the start value.
        return keyframe.startValue;
    }
}
