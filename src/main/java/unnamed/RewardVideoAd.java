/*
 * Contract for a reward video ad. It covers the unit and session ids, the screen mode, extra media
 * data, readiness, reward status and time, showing on a context, and a close listener.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * A reward video ad: shown once it is ready, tells whether the user earned the reward and calls its
 * close listener when it goes away.
 */
public interface RewardVideoAd {
    String getAdUnitId();

    String getSessionId();

    /** 1 portrait, 2 landscape. */
    void setScreenMode(int screenMode);

    Map<String, Object> getMediaExtraInfo();

    void setMediaExtraInfo(Map<String, Object> extraInfo);

    boolean isReady();

    boolean isRewarded();

    void show(Context context);

    void setListener(AdCloseListener listener);

    long getRewardTime();
}
