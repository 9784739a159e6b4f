/*
 * FrameLayout that lets one stored touch listener see each touch event before the normal dispatch
 * to children, and consume it by returning true. Child layout params default to wrap_content in
 * both directions.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class TouchInterceptLayout extends FrameLayout {

    public View.OnTouchListener touchListener;

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    public TouchInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(
        Context context,
        AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener is checked on dispatch rather than in onTouchEvent, so returning true stops
        // the event from reaching child views. A false return, or no listener, falls through to
        // normal dispatch.
        if (touchListener != null && touchListener.onTouch(this, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // Stored here without calling super, so the listener is consulted only in
        // dispatchTouchEvent and View's own listener slot stays unset.
        this.touchListener = onTouchListener;
    }
}
