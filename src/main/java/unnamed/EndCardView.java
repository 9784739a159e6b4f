/*
 * An ImageView showing the end card. onTouchEvent records the last down and up points before
 * passing the event on. Because the click listener fires after the up event, each click reports
 * the points of its own gesture. Clicks reach the download listener only after bind has set them
 * up.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.my.sdk.R;

/**
 * The end card shown over the final ad: an image that hands clicks, with where the touch went
 * down and up, to its download listener.
 */
public class EndCardView extends ImageView {
    public AdData adData;
    public DownloadClickListener downloadListener;
    public float downX, downY, upX, upY;

    public EndCardView(Context context) {
        super(context);
    }

    public void bind(AdData data, Context context) {
        adData = data;
        setImageResource(R.drawable.reward_end_card);
        // The content description depends on the click url: download ads say download, the others
        // say view details.
        setContentDescription(ClickHelper.isDownloadAd(data) ? "下载" : "查看详情");
        setOnClickListener(v -> {
            if (downloadListener != null) {
                // Always reports a plain CLICK; with no listener set the tap does nothing.
                downloadListener.onDownloadClick(this, downX, downY, upX, upY, AdEvents.ActionType.CLICK);
            }
        });
    }

    public void setDownloadListener(DownloadClickListener listener) {
        downloadListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
        }
        // The event still goes to ImageView, which is what makes the click listener fire.
        return super.onTouchEvent(event);
    }
}
