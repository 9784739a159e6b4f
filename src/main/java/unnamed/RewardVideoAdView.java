/*
 * Extends the base reward video view with a second phase in which renderAd() replaces the finished
 * or skipped video with an ad view created by VideoAdRenderer and sets adRendered. After that,
 * pause, resume, visibility, mute, back and destroy are sent to the renderer's view instead of the
 * base player. bindAd reads two flags from the style config. When closeMode is 1 and closeDirectly
 * is false, skip, completion and back lead into that phase; endCardMode 1 adds an end card over
 * it. Playback finishing always enters the phase, after reward verification, and adListener
 * reports render results and clicks from the rendered ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Map;

/**
 * 激励视频广告View
 */

public class RewardVideoAdView extends BaseRewardVideoAdView {
    /**
     * Full-size holder created in addContainer; renderAd places the renderer's ad view inside it.
     */
    public RelativeLayout container;
    /**
     * Set only by renderAd; once true, back, pause, resume, visibility and mute handling switch
     * over to the renderer's ad view.
     */
    public boolean adRendered = false;
    /**
     * endCardMode and closeMode keep their default of 0 unless bindAd finds a style config, and 0
     * leaves the base behaviour in place.
     */
    public int endCardMode;
    public int closeMode;
    public EndCardView endCardView;
    /**
     * Stays null until renderAd, and remains null when the context is not an Activity or the
     * renderer returns no view.
     */
    public View adView;

    public RewardVideoAdView(Context context) {
        this(context, null);

    }

    public RewardVideoAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardVideoAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Receives callbacks from the rendered ad; only show success, render failure and click do any
     * work.
     */
    public final VideoAdRenderer.Listener adListener = new VideoAdRenderer.Listener() {
        @Override
        public void onShowSuccess(Map map, String s, int i, Map map1) {
            // Reports the render with result 1 and code 0, matching the failure path below, which
            // reports result 0 with a code.
            AdReportUtil.reportRender(adData, "9", adData.getSourceId(), "2", 1, 0);


        }

        @Override
        public void onShowFail(Map map, String s, VideoAdRenderer.ClickInfo clickInfo, String s1, int i, Map map1) {
        }

        @Override
        public void onPlayComplete(Map map, String s, String s1, int i, Map map1) {
        }

        @Override
        public void onRenderFail(Map map, String s, Map map1) {
            // The close button is shown and made clickable so the user can still leave when the
            // rendered ad fails.
            controlBar.showCloseButton();
            controlBar.setCloseClickable(true);
            if (mediaListener != null) {
                mediaListener.onError(new AdError(402140, "激励视频渲染异常"));
            }
            AdReportUtil.reportRender(adData, "9", adData.getSourceId(), "2", 0, 402135);

        }

        @Override
        public void onProgress(Map map, String s, int i, int i1, int i2, Map map1) {
        }

        @Override
        public void onAdClick(Map map, String s, VideoAdRenderer.ClickInfo clickInfo, int i, String s1, int i1, Map map1) {
            // The click uses area 6 and the download flag computed from adData, and is reported
            // with -999 for the down point and the renderer's click point for the up point; any
            // exception is printed and swallowed so it does not propagate back into the renderer.
            try {
                boolean download = ClickHelper.isDownloadAd(adData);
                adData.setClickArea(6);
                AdClickHandler.handleClick(getContext(), adData, download, false, slotId, adData.getAdId(), statusInterface, otherClickType, clickExtras);
                reportClick(-999, -999, clickInfo.x, clickInfo.y, 0.0, 0.0, 6, 1, false, "", download, AdEvents.ActionType.CLICK);
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onAdClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDownloadDialog(Map map, String s, int i, int i1, Map map1) {

        }

        @Override
        public void onVideoLinkDialog(Map map, String s, int i, int i1, int i2, Map map1) {

        }

        @Override
        public void onVideoClose(Map map, String s, int i, int i1, int i2, Map map1) {

        }

        @Override
        public void onRenderSuccess(Map map, String s, VideoAdRenderer.ClickInfo clickInfo, int i, Map map1) {
        }

        @Override
        public void onMuteStart(Map map, Map map1) {
        }
    };

    @Override
    public void addContainer() {
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container = new RelativeLayout(activityContext);
        // The container is added before super.addContainer(), so views the base class adds
        // afterwards sit above it.
        addView(container, containerLayoutParams);
        super.addContainer();
    }

    @Override
    public void onBackPressed() {
        // Once rendered, back closes the ad: the listener hears onAdClose, the close is reported
        // with the player position (0 without a player), and the host Activity is finished.
        if (adRendered) {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdClose();
            }
            int position = videoPlayer == null ? 0 : videoPlayer.getCurrentPosition();
            AdReportUtil.reportClose(adData, slotId, adData.getAdId(), 1, position, 7);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else {

            // Before rendering, with closeMode 1 and closeDirectly false, back renders the ad if
            // the reward is already verified or asks to confirm closing otherwise; all other cases
            // go to the base.
            if (!closeDirectly && closeMode == 1) {
                if (rewardVerified) {
                    renderAd();
                } else {
                    this.controlBar.showCloseConfirm();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Detaches the base overlays from the control bar; extraView is removed from whichever
     * ViewGroup holds it, since its parent is not assumed to be the control bar.
     */
    private void removeOverlayViews() {
        if (guideView != null) {
            controlBar.removeView(guideView);
        }
        if (promptView != null) {
            controlBar.removeView(promptView);
        }
        if (badgeView != null) {
            controlBar.removeView(badgeView);
        }
        if (extraView != null) {
            ViewParent parent = extraView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(extraView);
            }
        }
    }

    private void renderAd() {
        // The material's ad unit id is mapped to the placement id the renderer expects.
        String adUnitId = adData.getMaterial().getAdUnitId();
        String placementId = PlacementMapper.getInstance().getPlacementId(adUnitId);
        // createAdView needs an Activity, so with any other context adView is left as it was.
        if (activityContext instanceof Activity) {
            adView = VideoAdRenderer.getInstance().createAdView((Activity) activityContext, activityContext.getApplicationContext(), placementId, true, null, 0, null, adListener);
        }
        if (adView != null) {
            container.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without an ad view the media listener receives an error, and the method still goes
            // on to mark the ad rendered.
            if (mediaListener != null) {
                mediaListener.onError(new AdError(402129, "视频播放出错，建议重试"));
            }
        }

        adRendered = true;

        // The base video and timers are released before the rendered ad takes over the screen, and
        // the cover, overlays, progress and loading views are then cleared while the close and
        // mute controls are enabled.
        releaseVideo();
        cancelTimers();
        if (coverView != null) {
            removeView(coverView);
        }

        removeOverlayViews();
        controlBar.showCloseButton();
        controlBar.setCloseClickable(true);
        controlBar.setMuteClickable(true);
        // The mute icon reflects the current muted value, and the renderer is given the same value
        // right after play starts.
        controlBar.setMuteUi(muted);
        controlBar.setMute(0);
        controlBar.hideProgress();
        if (loadingView != null) {
            removeView(loadingView);
        }
        if (AdInfoHelper.shouldShowAdInfo(adData)) {
            controlBar.showAdInfo(slotId);
        }

        VideoAdRenderer.getInstance().play(adView);
        VideoAdRenderer.getInstance().setMute(adView, muted);
        // With endCardMode 1 the end card is laid over the rendered ad.
        if (endCardMode == 1) {
            showEndCard(true);
        }
    }


    /**
     * Builds the end card on its first show and afterwards only toggles its visibility; hiding it
     * before it exists does nothing.
     */
    public final void showEndCard(boolean show) {

        if (show) {

            if (endCardView == null && getContext() != null) {
                Context context = getContext();
                // The ad timer is cancelled when the card is first built, not on later shows.
                if (adTimer != null) {
                    adTimer.cancel();
                }
                endCardView = new EndCardView(getContext());
                endCardView.bind(adData, context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                // Orientation 2 gets an 86dp bottom margin and every other value 126dp, both
                // anchored to the bottom-right corner.
                if (adData != null && adData.getMaterial() != null && adData.getMaterial().getOrientation() == 2) {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(context, 86);
                } else {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(context, 126);
                }
                endCardView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                addView(endCardView, layoutParams);

                // Card clicks also use area 6, but they are reported as type 5 with real touch
                // coordinates, and the handler's return value is kept in clickAction.
                endCardView.setDownloadListener(new DownloadClickListener() {
                    @Override
                    public void onDownloadClick(View view, float downX, float downY, float upX, float upY, AdEvents.ActionType clickType) {
                        boolean downloadType = ClickHelper.isDownloadAd(adData);
                        adData.setClickArea(6);
                        clickAction = AdClickHandler.handleClick(getContext(), adData, downloadType, true, slotId, adData.getAdId(), statusInterface, 1, clickExtras);
                        reportClick((int) downX, (int) downY, (int) upX, (int) upY, 0.0, 0.0, 5, 2, false, "", downloadType, clickType);
                        if (rewardVideoAdListener != null) {
                            rewardVideoAdListener.onAdClick();
                        }
                    }
                });

            }
            if (endCardView != null && endCardView.getVisibility() != View.VISIBLE) {
                endCardView.setVisibility(View.VISIBLE);
            }
        } else {
            if (endCardView != null && endCardView.getVisibility() != View.GONE) {
                endCardView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        // The renderer's view is destroyed before the base cleanup runs.
        VideoAdRenderer.getInstance().destroy(adView);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Once rendered, the renderer's ad is paused; before that, the video or its loading.
        if (adRendered) {
            VideoAdRenderer.getInstance().pause(adView);
        } else if (videoStarted) {
            super.onPause();
        } else {
            pauseLoading();
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause: the rendered ad resumes through the renderer, and anything earlier
        // resumes through the base.
        if (adRendered) {
            VideoAdRenderer.getInstance().resume(adView);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onSkip() {
        // Under closeMode 1 without closeDirectly, skipping removes the skip view and renders the
        // ad instead of running the base skip.
        if (!closeDirectly && closeMode == 1) {
            removeView(skipView);
            renderAd();
        } else {
            super.onSkip();
        }
    }

    @Override
    public void bindAd(AdData data, AdStatusInterface adStatusInterface, String durl, int apkClickType, int otherClickType) {
        super.bindAd(data, adStatusInterface, durl, apkClickType, otherClickType);
        // Flag indexes 2 and 1 of the same config value fill endCardMode and closeMode; without a
        // style config both keep their earlier values.
        if (data.getStyleConfig() != null) {
            int endCardStyle = data.getStyleConfig().getFlags();
            endCardMode = FlagUtils.getFlag(endCardStyle, 2);
            closeMode = FlagUtils.getFlag(endCardStyle, 1);
        }
    }

    @Override
    public void onComplete() {
        // Completion follows the same closeMode rule as skip and back.
        if (!closeDirectly && closeMode == 1) {
            renderAd();
        } else {
            super.onComplete();
        }
    }

    @Override
    public void onPlayFinished() {
        //播放完成
        if (mediaListener != null) {
            mediaListener.onVideoComplete();
        }
        // The reported duration is 0 when there is no player.
        int duration = videoPlayer == null ? 0 : videoPlayer.getDuration();
        AdReportUtil.reportPlayComplete(adData, duration, -1, 1, slotId, adData.getAdId());
        // The playEndTracked and rewardVerified checks stop repeated calls here from sending
        // PLAYEND or onRewardVerify a second time.
        if (!playEndTracked) {
            playEndTracked = true;
            AdTracker.track(adData, AdEvents.TrackEvent.PLAYEND, slotId);
        }
        cancelTimers();
        if (!rewardVerified) {
            rewardVerified = true;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onRewardVerify();
            }
        }
        // renderAd runs here whatever closeMode is, so a finished video always moves on to the
        // rendered ad.
        renderAd();
    }

    @Override
    public void setMediaListener(MediaListener mediaListener) {
        super.setMediaListener(mediaListener);
    }

    @Override
    public void setRewardVideoAdListener(RewardVideoAdListener listener) {
        super.setRewardVideoAdListener(listener);
    }

    @Override
    public void onVisibilityChanged() {
        // Nothing happens once released; otherwise the rendered ad is restarted with play, or the
        // base handles the change.
        if (!released) {
            if (adRendered) {
                VideoAdRenderer.getInstance().play(adView);
            } else {
                super.onVisibilityChanged();
            }
        }
    }

    @Override
    public void toggleMute() {
        if (adRendered) {
            // Flips the shared muted field and applies it only to the renderer's view.
            muted = !muted;
            VideoAdRenderer.getInstance().setMute(adView, muted);
        } else {
            super.toggleMute();
        }
    }

}
