/*
 * Drives AdFetcher under Robolectric and checks the views, errors and log reports it produces.
 * fetch builds a fetcher with extra "x" and a recording error listener and calls reportRequest. It
 * then drains the single background executor twice, so the request and its answer have both run.
 * report finds the AdReportUtil log line for an event. Errors reach the listener through the main
 * looper, so tests idle it before reading them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.my.app.BuildConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdFetcherTest {
    /**
     * Filled from whichever thread calls the listener, hence the copy-on-write lists; onMain
     * records, for each error, whether it arrived on the main looper.
     */
    final List<AdErrorInfo> errors = new CopyOnWriteArrayList<>();
    final List<Boolean> onMain = new CopyOnWriteArrayList<>();
    static final String SPLASH = BuildConfig.SPLASH_ADUNIT_ID;
    Activity activity;

    // The app's start (MyApplication from the manifest) has prepared the slots from BuildConfig.
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    AdFetcher fetch(String codeId) throws Exception {
        AdFetcher fetcher = new AdFetcher(activity, new AdRequestConfig.Builder(codeId).setExtra("x").build(), error -> {
            errors.add(error);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });
        fetcher.reportRequest();
        // The request task, then the server's answer, run on the one background thread.
        ThreadUtil.executor.submit(() -> { }).get();
        ThreadUtil.executor.submit(() -> { }).get();
        return fetcher;
    }

    String report(String event) {
        // Gives the first log line for the tag that starts with the event name, or null when none
        // was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdReportUtil.TAG)) {
            if (item.msg.startsWith(event)) return item.msg;
        }
        return null;
    }

    @Test
    public void fetchLoadsOneViewPerTypeInOneSession() throws Exception {
        AdFetcher fetcher = fetch(SPLASH);

        assertTrue(errors.isEmpty());
        assertEquals(4, fetcher.pendingAds.size());
        Class<?>[] views = {SplashAdView.class, RewardAdView.class, InterstitialAdView.class, NativeAdView.class};
        // Types 1 to 4 map in order to the four view classes; each view shares the fetcher's
        // session id and reporter and carries the extra.
        for (int type = 1; type <= 4; type++) {
            AdView view = (AdView) fetcher.pendingAds.get(type);
            assertSame(views[type - 1], view.getClass());
            assertEquals(type, view.adData.adType);
            assertEquals(fetcher.sessionId, view.sessionId);
            assertSame(fetcher.reporter, view.reporter);
            assertEquals("x", view.extra);
        }
        // The reward view is built with the reward slot's id, not the splash id the fetch asked
        // with.
        assertEquals(BuildConfig.REWARDED_VIDEO_ADUNIT_ID, ((AdView) fetcher.pendingAds.get(AdConstants.AdType.REWARD)).config.codeId);
        assertTrue(report("fetch_request").contains("types=1,2,3,4 session=" + fetcher.sessionId));
        assertTrue(report("fetch_result").contains("session=" + fetcher.sessionId));
        assertEquals(SPLASH, fetcher.placementId);
    }

    @Test
    public void cancelLoadStampsAndDetachesThatTypeAndEmptiesTheMap() throws Exception {
        AdFetcher fetcher = fetch(SPLASH);
        AdSession reward = fetcher.pendingAds.get(AdConstants.AdType.REWARD);
        AdSession splash = fetcher.pendingAds.get(AdConstants.AdType.SPLASH);

        // Cancelling one type stamps the fetcher's placement id and an end time on that view and
        // clears its listener. The splash view keeps its listener, yet the whole pending map is
        // emptied.
        fetcher.cancelLoad(AdConstants.AdType.REWARD);

        assertEquals(SPLASH, reward.placementId);
        assertTrue(reward.endTime > 0);
        assertNull(reward.adListener);
        assertNotNull(splash.adListener);
        assertEquals(0, splash.endTime);
        assertTrue(fetcher.pendingAds.isEmpty());
    }

    @Test
    public void disabledSwitchLeavesTypeOutOfRequestAndViews() throws Exception {
        // With rewarded video switched off, type 2 is missing from the logged request and from the
        // views.
        AppConfigManager.getInstance().setAdEnabled(AdUnitType.REWARDED_VIDEO, false);
        AdFetcher fetcher = fetch(SPLASH);

        assertTrue(report("fetch_request").contains("types=1,3,4 "));
        assertEquals(3, fetcher.pendingAds.size());
        assertNull(fetcher.pendingAds.get(AdConstants.AdType.REWARD));
    }

    @Test
    public void noSlotsOrNoSplashCodeIdFailWith40212() throws Exception {
        // First an empty splash slot, then no slots at all; both fail with 40212 before any
        // request is logged.
        AdSlotUtil.setSlot(AdConstants.AdType.SPLASH, "");
        fetch(SPLASH);
        AdSlotUtil.slots.clear();
        fetch(SPLASH);
        // The errors are posted to the main looper, so it is idled before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, errors.size());
        for (AdErrorInfo error : errors) assertEquals(40212, error.code);
        assertEquals(List.of(true, true), onMain);
        assertNull(report("fetch_request"));
    }

    @Test
    public void noAdsOrNoViewsFailWith40218() throws Exception {
        // The server answers no ad for a request without its own code id and no other slot.
        AdSlotUtil.slots.clear();
        AdSlotUtil.setSlot(AdConstants.AdType.SPLASH, SPLASH);
        AdFetcher fetcher = fetch("");
        // Still empty before idling, because the no-ad error is posted to the main looper.
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40218, errors.get(0).code);
        assertEquals(List.of(true), onMain);
        assertTrue(report("fetch_error").contains("error=40218"));

        // An ad of an unknown type gets no view.
        AdData unknown = new AdData();
        unknown.adType = 9;
        // Calls onAdsLoaded on the background thread with a type-9 ad that maps to no view, giving
        // a second 40218 on the main looper.
        ThreadUtil.executor.submit(() -> fetcher.onAdsLoaded(new ArrayList<>(Collections.singletonList(unknown)))).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, true), onMain);
        assertEquals(40218, errors.get(1).code);
    }
}
