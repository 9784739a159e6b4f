/*
 * Drives RewardVideoAdView through its reward-video life cycle under Robolectric. The video
 * player's shadow fires the prepare and completion callbacks. The tests then check how the view
 * hands over to VideoAdRenderer's ad view, and how back, skip and the close modes choose between
 * confirming, rendering and closing. They also check how render failures reach the media listener.
 * Every view comes from bound(), which wires both listener interfaces into one shared events list,
 * so each test reads the order of callbacks from that list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdViewTest {
    /**
     * These are bits of styleConfig.flags: CLOSE_MODE_1 is 2 and END_CARD is 4. The first test
     * passes 6 to get both, and a flags value of 0 means close mode 0 with no end card.
     */
    private static final int CLOSE_MODE_1 = 1 << 1, END_CARD = 1 << 2;
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time. Within
     * one test, every view built by bound() appends to it.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * setup() takes the activity through create, start and resume. Views set as its content are
     * then attached, and the activity can start other activities and finish.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds, binds and returns a view for one ad. The tests later check its click URL, video URL
     * and placement id (material.adUnitId). An adUnitId of "" makes VideoAdRenderer.createAdView
     * call onRenderFail and return no view.
     */
    private RewardVideoAdView bound(Context context, int flags, String adUnitId) {
        RewardVideoAdView view = new RewardVideoAdView(context);
        // Only an Activity can host the view as content. With the application context the view
        // stays detached, and the render-error test relies on that.
        if (context instanceof Activity) {
            ((Activity) context).setContentView(view);
        }
        AdData ad = new AdData();
        ad.slotId = "slot-1";
        ad.adId = "ad-1";
        ad.clickUrl = "http://localhost/landing";
        ad.material = new AdData.Material();
        ad.material.adUnitId = adUnitId;
        ad.material.videoUrl = "file:///sdcard/ad.mp4";
        ad.styleConfig = new AdData.StyleConfig();
        ad.styleConfig.flags = flags;
        view.setMediaListener(new MediaListener() {
            public void onError(AdError error) { events.add("error " + error.code); }
            public void onVideoComplete() { events.add("complete"); }
        });
        view.setRewardVideoAdListener(new RewardVideoAdListener() {
            public void onAdClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onRewardVerify() { events.add("reward"); }
        });
        // Both listeners are set before bindAd, so callbacks fired during or after binding are
        // recorded.
        view.bindAd(ad, null, null, 0, 0);
        return view;
    }

    @Test
    public void videoPlaysThenRewardIsVerifiedAndRendererAdShows() {
        RewardVideoAdView view = bound(activity, CLOSE_MODE_1 | END_CARD, "unit-1");
        ShadowVideoView video = shadowOf(view.videoPlayer);
        assertEquals("file:///sdcard/ad.mp4", video.getVideoURIString());
        // Preparing is expected to start playback at once, because the view was not paused.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Completion is expected to report "complete" to the media listener before "reward" to the
        // reward listener. It should then drop the video player and put the renderer's view into
        // container.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(List.of("complete", "reward"), events);
        assertTrue(view.adRendered);
        assertNull(view.videoPlayer);
        assertSame(view.container, view.adView.getParent());
        VideoAdRenderer.RendererAdView adView = (VideoAdRenderer.RendererAdView) view.adView;
        // Both flags being true means VideoAdRenderer.play ran, which marks the view shown and
        // calls onShowSuccess once.
        assertTrue(adView.playing && adView.shown);
        // onPause and onResume are expected to pass through to VideoAdRenderer.pause and resume on
        // the shown ad view.
        view.onPause();
        assertFalse(adView.playing);
        view.onResume();
        assertTrue(adView.playing);
        assertEquals(View.VISIBLE, view.controlBar.closeButton.getVisibility());
        // The end card is visible because END_CARD (4) is set among the flags.
        assertEquals(View.VISIBLE, view.endCardView.getVisibility());

        // Each toggle flips the mute state on the renderer's view through VideoAdRenderer.setMute.
        view.toggleMute();
        assertTrue(adView.muted);
        view.toggleMute();
        assertFalse(adView.muted);

        // Events 0 and 1 are complete and reward, so the click lands at index 2. The click opens
        // clickUrl as the next started activity's data.
        view.endCardView.performClick();
        assertEquals("click", events.get(2));
        assertEquals("http://localhost/landing", shadowOf(activity).getNextStartedActivity().getDataString());

        // Once the renderer ad is shown, back closes at once. It adds "close" at index 3 and
        // finishes the host activity.
        view.onBackPressed();
        assertEquals("close", events.get(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeMode1RendersOnSkipAndBackOnlyOnceRewardedCloseMode0Confirms() {
        // In close mode 1 without END_CARD, back before the reward asks for confirmation and
        // renders nothing.
        RewardVideoAdView mode1 = bound(activity, CLOSE_MODE_1, "unit-1");
        mode1.onBackPressed();
        assertEquals(View.VISIBLE, mode1.controlBar.confirmView.getVisibility());
        assertFalse(mode1.adRendered);
        // rewardVerified is set directly, with no video played, so only the back handling is
        // exercised. Once rewarded, back renders the ad. endCardView is null because flags 2 lacks
        // the END_CARD bit.
        mode1.rewardVerified = true;
        mode1.onBackPressed();
        assertTrue(mode1.adRendered);
        assertNull(mode1.endCardView);

        // In close mode 1, skip renders the ad at once and detaches skipView from its parent.
        RewardVideoAdView skipped = bound(activity, CLOSE_MODE_1, "unit-1");
        skipped.onSkip();
        assertTrue(skipped.adRendered);
        assertNull(skipped.skipView.getParent());

        // In close mode 0, skip asks for confirmation, and back after the reward closes without
        // rendering.
        RewardVideoAdView mode0 = bound(activity, 0, "unit-1");
        mode0.onSkip();
        assertEquals(View.VISIBLE, mode0.controlBar.confirmView.getVisibility());
        assertFalse(mode0.adRendered);
        mode0.rewardVerified = true;
        mode0.onBackPressed();
        assertFalse(mode0.adRendered);
        // All three views share events, yet only mode0's close was recorded. Rendering after back
        // or after skip therefore adds no event.
        assertEquals(List.of("close"), events);
        // The same activity hosted all three views, each setContentView replacing the one before.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renderErrorsReachTheMediaListener() {
        // With the application context, createAdView gets no Activity. Finishing play is expected
        // to leave no ad view and to report error 402129 among the events.
        RewardVideoAdView noActivity = bound(RuntimeEnvironment.getApplication(), CLOSE_MODE_1, "unit-1");
        noActivity.onPlayFinished();
        assertNull(noActivity.adView);
        assertTrue(events.contains("error 402129"));

        events.clear();
        // An empty adUnitId makes createAdView call onRenderFail and return null.
        RewardVideoAdView failed = bound(activity, CLOSE_MODE_1, "");
        failed.onPlayFinished();
        assertNull(failed.adView);
        // onPlayFinished reports complete and reward first. Then come 402140 from the failed
        // render and 402129, the same code the no-activity case gave.
        assertEquals(List.of("complete", "reward", "error 402140", "error 402129"), events);
        // With no ad to show, the close button is expected to be visible and enabled, so the user
        // can still leave.
        assertEquals(View.VISIBLE, failed.controlBar.closeButton.getVisibility());
        assertTrue(failed.controlBar.closeButton.isEnabled());
    }

    @Test
    public void pauseBeforeTheVideoStartedHoldsItUntilResume() {
        RewardVideoAdView view = bound(activity, CLOSE_MODE_1, "unit-1");
        ShadowVideoView video = shadowOf(view.videoPlayer);
        // Pausing before prepare is expected to hold playback. The prepare callback then leaves
        // the video unstarted until onResume starts it.
        view.onPause();
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(view.videoStarted);
        assertFalse(view.videoPlayer.isPlaying());

        view.onResume();
        assertTrue(view.videoStarted);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
