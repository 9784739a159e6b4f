/*
 * Checks that TouchInterceptLayout lets its own OnTouchListener see each touch before its children
 * do. A listener that answers true keeps the touch from the child and makes dispatch return true.
 * The test also checks the layout params that a child added without any receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchInterceptLayoutTest {

    @Test
    public void listenerSeesTouchesFirstAndCanConsumeThem() {
        Context context = RuntimeEnvironment.getApplication();
        TouchInterceptLayout layout = new TouchInterceptLayout(context);
        List<String> seen = new ArrayList<>();
        View child = new View(context);
        // The child's listener also answers true from seen.add, so it consumes every touch it
        // gets.
        child.setOnTouchListener((v, e) -> seen.add("child"));
        layout.addView(child);
        // A raw 100 as a MeasureSpec has mode bits 0, which is UNSPECIFIED with size 100. The
        // explicit layout calls then make the child cover the point (10, 10).
        layout.measure(100, 100);
        layout.layout(0, 0, 100, 100);
        child.layout(0, 0, 100, 100);
        boolean[] consume = {false};
        // ArrayList.add always returns true, so this listener records "layout" and answers
        // consume[0].
        layout.setOnTouchListener((v, e) -> seen.add("layout") && consume[0]);

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        layout.dispatchTouchEvent(down);
        // With the layout listener answering false, the child still got the touch, after the
        // layout's listener.
        assertEquals(List.of("layout", "child"), seen);

        seen.clear();
        consume[0] = true;
        // Reusing the same ACTION_DOWN starts a new gesture, so the earlier dispatch leaves no
        // state that skews this one.
        assertTrue(layout.dispatchTouchEvent(down));
        assertEquals(List.of("layout"), seen);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, child.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, child.getLayoutParams().height);
    }
}
