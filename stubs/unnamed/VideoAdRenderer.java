// Stand-in for the third-party video ad renderer that shows the final ad after a reward video.
// The renderer is not rebuilt: createAdView gives a plain labelled view and calls the listener
// back; for an empty placement id the render fails and it gives no view. Play, pause, resume, mute
// and destroy set the view's state.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class VideoAdRenderer {
    private static final VideoAdRenderer INSTANCE = new VideoAdRenderer();

    public static VideoAdRenderer getInstance() {
        return INSTANCE;
    }

    public View createAdView(Activity activity, Context context, String placementId, boolean autoPlay,
                             Map<String, Object> extras, int orientation, String userId, Listener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("placementId", placementId);
        if (StringUtil.isEmpty(placementId)) {
            listener.onRenderFail(info, placementId, extras);
            return null;
        }
        listener.onRenderSuccess(info, placementId, new ClickInfo(), 0, extras);
        return new RendererAdView(activity, placementId, listener);
    }

    public void play(View view) {
        if (view instanceof RendererAdView) {
            RendererAdView adView = (RendererAdView) view;
            if (!adView.shown && adView.listener != null) {
                adView.shown = true;
                adView.listener.onShowSuccess(new HashMap<>(), adView.placementId, 0, null);
            }
            adView.playing = true;
        }
    }

    public void pause(View view) {
        if (view instanceof RendererAdView) {
            ((RendererAdView) view).playing = false;
        }
    }

    public void resume(View view) {
        if (view instanceof RendererAdView) {
            ((RendererAdView) view).playing = true;
        }
    }

    public void setMute(View view, boolean muted) {
        if (view instanceof RendererAdView) {
            ((RendererAdView) view).muted = muted;
        }
    }

    public void destroy(View view) {
        if (view instanceof RendererAdView) {
            ((RendererAdView) view).playing = false;
            ((RendererAdView) view).listener = null;
        }
    }

    /** The renderer's ad: a label that reports clicks with where they landed. */
    public static class RendererAdView extends TextView {
        public final String placementId;
        public Listener listener;
        public boolean shown, playing, muted;

        public RendererAdView(Context context, String placementId, Listener listener) {
            super(context);
            this.placementId = placementId;
            this.listener = listener;
            setText("广告 " + placementId);
            setTextColor(Color.WHITE);
            setBackgroundColor(Color.rgb(0x20, 0x40, 0x80));
            setGravity(Gravity.CENTER);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                ClickInfo clickInfo = new ClickInfo();
                clickInfo.x = (int) event.getX();
                clickInfo.y = (int) event.getY();
                listener.onAdClick(new HashMap<>(), placementId, clickInfo, 0, null, 0, null);
            }
            return true;
        }
    }

    public static class ClickInfo {
        public int x;
        public int y;
    }

    public interface Listener {
        void onShowSuccess(Map map, String s, int i, Map map1);

        void onShowFail(Map map, String s, ClickInfo clickInfo, String s1, int i, Map map1);

        void onPlayComplete(Map map, String s, String s1, int i, Map map1);

        void onRenderFail(Map map, String s, Map map1);

        void onProgress(Map map, String s, int i, int i1, int i2, Map map1);

        void onAdClick(Map map, String s, ClickInfo clickInfo, int i, String s1, int i1, Map map1);

        void onDownloadDialog(Map map, String s, int i, int i1, Map map1);

        void onVideoLinkDialog(Map map, String s, int i, int i1, int i2, Map map1);

        void onVideoClose(Map map, String s, int i, int i1, int i2, Map map1);

        void onRenderSuccess(Map map, String s, ClickInfo clickInfo, int i, Map map1);

        void onMuteStart(Map map, Map map1);
    }
}
