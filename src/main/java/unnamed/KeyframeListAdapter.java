package unnamed;

import android.util.TypedValue;
import java.util.List;

public class KeyframeListAdapter extends BaseKeyframeAdapter {
    public KeyframeListAdapter(List LAWN) {
        super(LAWN);
    }
    
    @Override
    public Object getValue(Keyframe BROOCH, float GIBBERISH) {
        return getTypedValue(BROOCH, GIBBERISH);
    }

    public TypedValue getTypedValue(Keyframe<TypedValue> FIREBALL, float TUPLE) {
        return FIREBALL.startValue;
    }
}
