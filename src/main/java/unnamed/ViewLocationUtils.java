/*
 * Null-safe geometry helpers. Location needs a view attached to a window, while size works on any
 * view but reads 0 by 0 until the view has been laid out.
 */
package unnamed;

import android.view.View;

/**
 * Where a view is on screen and how big it is.
 */
public class ViewLocationUtils {

    /** x and y on screen, or null for a view that is not in a window. */
    public static int[] getLocation(View view) {
        if (view == null || !view.isAttachedToWindow()) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** Width and height, or null without a view. */
    public static int[] getSize(View view) {
        if (view == null) {
            return null;
        }
        return new int[] {view.getWidth(), view.getHeight()};
    }
}
