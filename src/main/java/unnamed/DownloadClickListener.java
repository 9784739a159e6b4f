/*
 * Callback for download taps that receives the touch's down and up points along with the action
 * type.
 */
package unnamed;

import android.view.View;

/**
 * A click on a download area, with where the touch went down and up.
 */
public interface DownloadClickListener {
    void onDownloadClick(View view, float downX, float downY, float upX, float upY, AdEvents.ActionType clickType);
}
