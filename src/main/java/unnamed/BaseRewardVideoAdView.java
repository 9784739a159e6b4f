/*
 * Builds its player, black cover, spinner, skip button and control bar in the constructor, so
 * bindAd only has to record the ad, its click extras and the video URI. Playback begins in
 * startPlayback, which both the prepared callback and onResume call. It goes ahead only once the
 * video is prepared, loading is not held and the view is not destroyed, so whichever of those
 * comes last starts the video. Each start restarts a one-second countdown from the player's
 * current position. Back, skip and confirming all end in close, which notifies the listener,
 * reports, releases the player and finishes an Activity host; subclasses supply onPlayFinished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The reward video view's base: plays the bound ad's video in a VideoView under a control bar,
 * with a cover and loading spinner until playback starts, a skip button and a countdown.
 * Closing before the reward asks for confirmation first.
 */
public abstract class BaseRewardVideoAdView extends RelativeLayout {
    public Context activityContext;
    public AdData adData;
    public String slotId;
    public AdStatusInterface statusInterface;
    public int otherClickType;
    /** Extras handed to the click handler: the download url and the apk click type. */
    public Map<String, String> clickExtras = new HashMap<>();
    public int clickAction;
    public VideoControlBar controlBar;
    public VideoView videoPlayer;
    /** The player of the prepared video, for the volume; null before prepare. */
    public MediaPlayer mediaPlayer;
    public MediaListener mediaListener;
    public RewardVideoAdListener rewardVideoAdListener;
    /**
     * Flipped by toggleMute; while no MediaPlayer exists the flag is only kept, and the prepared
     * callback applies it.
     */
    public boolean muted;
    /**
     * When true, back and skip close at once instead of asking; nothing in this class sets it.
     */
    public boolean rewardVerified;
    /** Set by the host: close without the final ad. */
    public boolean closeDirectly;
    public boolean playEndTracked;
    /**
     * Set only by the prepared callback; startPlayback does nothing until it is true.
     */
    public boolean prepared;
    /**
     * Lets onVisibilityChanged resume only a video that has already begun, never one still
     * loading.
     */
    public boolean videoStarted;
    /** Set by pauseLoading: the prepared video waits for onResume instead of starting. */
    public boolean loadingPaused;
    /**
     * Set by onDestroy so that a prepared callback or onResume arriving later cannot start
     * playback.
     */
    public boolean released;
    /** Counts down the rest of the video, once a second, in the prompt and the progress. */
    public CountDownTimer adTimer;
    public View coverView;
    public View loadingView;
    public View skipView;
    public View guideView;
    public TextView promptView;
    public View badgeView;
    /** A host's own view over the ad; removed from its parent when the final ad renders. */
    public View extraView;

    public BaseRewardVideoAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activityContext = context;
        // Runs in the constructor, so every view and listener exists before bindAd sets the video
        // URI.
        addContainer();
    }

    /** Adds the player, cover, loading spinner, skip button and control bar, in that order. */
    public void addContainer() {
        Context context = getContext();
        videoPlayer = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        // Views are added bottom to top: the cover, spinner, skip button and control bar all draw
        // over the video.
        addView(videoPlayer, videoParams);
        // Keeps the MediaPlayer so applyVolume can honour a mute chosen before prepare, then tries
        // to start; startPlayback still holds back if pauseLoading was called.
        videoPlayer.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            prepared = true;
            applyVolume();
            startPlayback();
        });
        videoPlayer.setOnCompletionListener(mp -> onPlayFinished());
        // An error stops the countdown and shows an enabled close button so the user can leave.
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        videoPlayer.setOnErrorListener((mp, what, extra) -> {
            cancelTimers();
            controlBar.showCloseButton();
            controlBar.setCloseClickable(true);
            if (mediaListener != null) {
                mediaListener.onError(new AdError(402129, "视频播放出错，建议重试"));
            }
            return true;
        });

        // Black cover over the video surface until startPlayback hides it; if the video never
        // prepares it stays.
        coverView = new View(context);
        coverView.setBackgroundColor(Color.BLACK);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        LayoutParams loadingParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(CENTER_IN_PARENT);
        addView(loadingView, loadingParams);

        // The skip button goes through closeOrConfirm, exactly as back does.
        TextView skip = VideoControlBar.label(context, "跳过");
        skip.setOnClickListener(v -> onSkip());
        skipView = skip;
        LayoutParams skipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skipParams.addRule(ALIGN_PARENT_TOP);
        skipParams.addRule(ALIGN_PARENT_RIGHT);
        addView(skipView, skipParams);

        // Added last and full size so it sits above everything else; the badge, prompt and guide
        // labels are placed inside it.
        controlBar = new VideoControlBar(context, this);
        addView(controlBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        badgeView = controlBar.addLabel("广告", ALIGN_PARENT_LEFT, ALIGN_PARENT_BOTTOM);
        promptView = controlBar.addLabel("", CENTER_HORIZONTAL, ALIGN_PARENT_TOP);
        guideView = controlBar.addLabel("观看完整视频可获得奖励", CENTER_HORIZONTAL, ALIGN_PARENT_BOTTOM);
    }

    /** Binds the ad and loads its video; playback starts once the video is prepared. */
    public void bindAd(AdData data, AdStatusInterface adStatusInterface, String durl, int apkClickType, int otherClickType) {
        this.adData = data;
        this.statusInterface = adStatusInterface;
        this.otherClickType = otherClickType;
        // data must not be null, since its slot id is read before anything else.
        this.slotId = data.getSlotId();
        // A durl is only added when given, while apkClickType is always written as a decimal
        // string.
        if (durl != null) {
            clickExtras.put("durl", durl);
        }
        clickExtras.put("apkClickType", String.valueOf(apkClickType));
        AdData.Material material = data.getMaterial();
        // Without a material or video url no URI is set, so the player never prepares and the
        // cover and spinner stay up.
        if (material != null && material.getVideoUrl() != null && videoPlayer != null) {
            videoPlayer.setVideoURI(Uri.parse(material.getVideoUrl()));
        }
    }

    private void startPlayback() {
        // Example: pauseLoading is called before prepare, so the prepared callback returns here;
        // onResume then clears the hold and calls this again, and the video starts.
        if (!prepared || loadingPaused || released || videoPlayer == null) {
            return;
        }
        videoPlayer.start();
        videoStarted = true;
        coverView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        // The countdown restarts on every start, so after a pause it continues from the player's
        // current position.
        startTimer();
    }

    private void startTimer() {
        // Cancels any running timer first, so two timers never update the prompt at once.
        cancelTimers();
        final int duration = videoPlayer.getDuration();
        // Example: a 30000 ms video at 12000 ms counts down 18000 ms. getDuration gives -1 when it
        // is unknown, and a non-positive remainder starts no timer.
        int remaining = duration - videoPlayer.getCurrentPosition();
        if (remaining <= 0) {
            return;
        }
        adTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 17400 ms left shows (17400 + 999) / 1000 = 18. For a
                // 30000 ms video the bar then shows 30000 - 17400 = 12600 ms played.
                promptView.setText((millisUntilFinished + 999) / 1000 + "秒后可获得奖励");
                controlBar.setProgress(duration, (int) (duration - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The prompt is cleared when the countdown runs out, whatever the last tick
                // showed.
                promptView.setText("");
            }
        };
        adTimer.start();
    }

    /**
     * Nulls the timer after cancelling, so repeated calls from pause, error, close and destroy do
     * no harm.
     */
    public void cancelTimers() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    /** Stops the video and takes the player away. */
    public void releaseVideo() {
        // After this the player and MediaPlayer are null, which every other method checks, and
        // applyVolume does nothing.
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
            removeView(videoPlayer);
            videoPlayer = null;
            mediaPlayer = null;
        }
    }

    /** Before playback started: the prepared video waits until onResume. */
    public void pauseLoading() {
        // Only holds back the start; a video already playing is not paused by this.
        loadingPaused = true;
    }

    public void onPause() {
        // The countdown stops with the video; startTimer recomputes the remainder from the player
        // position on resume.
        cancelTimers();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    public void onResume() {
        // The hold is cleared first so startPlayback is not blocked. A video that is already
        // playing is left alone, so its timer is not restarted.
        loadingPaused = false;
        if (videoPlayer != null && !videoPlayer.isPlaying()) {
            startPlayback();
        }
    }

    /** The view shows again: playback continues if it had started. */
    public void onVisibilityChanged() {
        // A view whose loading is held stays held when it becomes visible again.
        if (videoStarted && !loadingPaused) {
            onResume();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only becoming visible acts here; being hidden changes nothing in this method.
        if (visibility == VISIBLE) {
            onVisibilityChanged();
        }
    }

    /** Back closes once the reward is verified or closing directly; otherwise asks first. */
    public void onBackPressed() {
        closeOrConfirm();
    }

    public void onSkip() {
        closeOrConfirm();
    }

    private void closeOrConfirm() {
        // Without a verified reward or closeDirectly, the control bar shows its confirmation
        // instead of closing.
        if (rewardVerified || closeDirectly) {
            close();
        } else {
            controlBar.showCloseConfirm();
        }
    }

    /** The user confirmed closing: the ad closes. */
    public void onComplete() {
        close();
    }

    /** The video played to its end. */
    public abstract void onPlayFinished();

    private void close() {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClose();
        }
        // The position is read before releaseVideo nulls the player; with no player, 0 is
        // reported.
        int position = videoPlayer == null ? 0 : videoPlayer.getCurrentPosition();
        // adData must already be bound by bindAd, or this dereference fails.
        AdReportUtil.reportClose(adData, slotId, adData.getAdId(), 0, position, 7);
        releaseVideo();
        cancelTimers();
        // Only an Activity context is finished; with any other context the view stays where it is.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void toggleMute() {
        // The flag flips even before prepare; applyVolume then does nothing, and the prepared
        // callback applies the flag later.
        muted = !muted;
        applyVolume();
        controlBar.setMuteUi(muted);
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            // Both channels get 0 when muted and full volume otherwise.
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void onDestroy() {
        releaseVideo();
        cancelTimers();
        // released is set last, after the player is gone, to block any later start.
        released = true;
    }

    public void reportClick(int downX, int downY, int upX, int upY, double offsetX, double offsetY, int clickArea,
                            int clickSource, boolean deepLink, String deepLinkUrl, boolean download, AdEvents.ActionType actionType) {
        // All click facts are flattened into one text, such as "CLICK area=1 source=2 down=10,20
        // …". A null deepLinkUrl appears as the text "null".
        AdReportUtil.reportClick(adData, slotId, actionType + " area=" + clickArea + " source=" + clickSource
                + " down=" + downX + "," + downY + " up=" + upX + "," + upY + " offset=" + offsetX + "," + offsetY
                + " deepLink=" + deepLink + " " + deepLinkUrl + " download=" + download);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setRewardVideoAdListener(RewardVideoAdListener listener) {
        this.rewardVideoAdListener = listener;
    }
}
