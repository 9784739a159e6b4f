/*
 * Gets a unique id for a view built in code from View.generateViewId.
 */
package unnamed;

import android.view.View;

/**
 * View ids for views built in code.
 */
public class IdUtils {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
