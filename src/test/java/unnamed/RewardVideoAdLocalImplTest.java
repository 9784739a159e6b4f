/*
 * Runs RewardVideoAdLocalImpl under Robolectric against a local server stub that counts task
 * reports per user and task. Each test points TaskRepository at a new stub, binds AppConfigManager
 * to the test application with user "u1", and creates the ad with a listener that counts closes.
 * The tests drive the ad's review dialog by advancing the main looper clock. Watching for the full
 * duration rewards, closes and reports the task, while closing early only closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.my.app.ui.dialog.ShowVideoAdReviewDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdLocalImplTest {
    static final String TASK = "task_show_review_ad";
    AppServerStub server;
    Activity activity;
    int[] closed = {0};
    AdCloseListener listener = () -> closed[0]++;
    RewardVideoAdLocalImpl ad;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the stub take any free port; its URL reaches the repository before the ad is
        // created.
        server = AppServerStub.start(0);
        TaskRepository.getInstance().serverUrl = server.url();
        AppConfigManager.getInstance().initWithContext(RuntimeEnvironment.getApplication());
        AppConfigManager.getInstance().setUserId("u1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new RewardVideoAdLocalImpl(activity, listener);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ShowVideoAdReviewDialog show() {
        ad.show(activity);
        ShowVideoAdReviewDialog dialog = (ShowVideoAdReviewDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void watchToTheEnd() {
        ShowVideoAdReviewDialog dialog = show();
        // Landscape comes from the earlier setScreenMode(2) and stays in effect for later shows.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Advancing the looper clock by the dialog's duration is enough for it to close itself and
        // grant the reward, with a reward time equal to that duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShowVideoAdReviewDialog.DURATION_MS));
        assertFalse(dialog.isShowing());
        assertTrue(ad.isRewarded());
        assertEquals(ShowVideoAdReviewDialog.DURATION_MS, ad.getRewardTime());
    }

    void awaitReports(int n) throws Exception {
        // Reports arrive asynchronously, so this polls for up to 100 × 50 ms = 5 s. It then waits
        // 200 ms more so that a surplus report would also be counted before the exact check.
        for (int i = 0; i < 100 && server.count("u1", TASK) < n; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        assertEquals(n, server.count("u1", TASK));
    }

    @Test
    public void watchedAdIsRewardedClosesAndReportsTheTaskOnce() throws Exception {
        assertTrue(ad.isReady());
        ad.setScreenMode(2);
        watchToTheEnd();
        assertEquals(1, closed[0]);
        awaitReports(1);

        // With no listener nothing is reported; a second listened show records a second report.
        ad.setListener(null);
        watchToTheEnd();
        ad.setListener(listener);
        watchToTheEnd();
        assertEquals(2, closed[0]);
        awaitReports(2);
    }

    @Test
    public void closedEarlyIsNotRewardedButCloses() {
        ShowVideoAdReviewDialog dialog = show();
        // Without setScreenMode, the dialog requests portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // 5 s is short of the full duration, so the click below ends the view early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ad.isRewarded());
        assertEquals(1, closed[0]);
        // Closing returns the activity to an unspecified orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void stoppedServerGivesAnError() {
        server.stop();
        // reportTask is called directly with the server already down, and its result is checked at
        // once.
        TaskResult result = TaskRepository.getInstance().reportTask(TASK);
        assertNotNull(result.getError());
        assertNull(result.getData());
    }
}
