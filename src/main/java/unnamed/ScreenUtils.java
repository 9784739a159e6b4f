/*
 * Converts dp to pixels by screen density, rounding half up, and reads the current orientation.
 * Example: 11 dp at density 1.5 is 16.5, which rounds to 17.
 */
package unnamed;

import android.content.Context;

/**
 * Screen density and orientation helpers.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
