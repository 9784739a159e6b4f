/*
 * Checks SdkApplication's start-up and life-cycle work against AppConfigManager. Robolectric
 * creates the manifest's application and runs its onCreate before each test, so the first tests
 * read what that start-up stored and logged. The cover tests build activities and watch the
 * config's one-shot memory flags, the content frame and the latest dialog. The init tests call
 * init3Sdk, initAliyunDeviceToken and getUmengOaid directly and check what they leave in the
 * config and in VivoAdSdk's static fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.my.app.BuildConfig;
import com.qq.e.ads.PortraitADActivity;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.VivoAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkApplicationTest {
    /**
     * This is the singleton manager, and every test here reads and writes it rather than a new
     * one.
     */
    private final AppConfigManager config = AppConfigManager.getInstance();

    private SdkApplication app() {
        // The cast holds only when the manifest names SdkApplication as the application class.
        // Otherwise every test that calls app() fails with ClassCastException.
        return (SdkApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startStoresBuildConfigAndMasksSecret() {
        // Each BuildConfig constant is expected to be copied unchanged to the matching config
        // getter.
        assertEquals(BuildConfig.CHANNEL_ID, config.getChannelId());
        assertEquals(BuildConfig.UMENG_APP_KEY, config.getUmengAppKey());
        assertEquals(BuildConfig.WECHAT_APPSECRET, config.getWechatSecret());
        assertEquals(BuildConfig.SPLASH_ADUNIT_ID, config.getAdUnitId(AdUnitType.SPLASH));
        assertEquals(BuildConfig.INTERSTITIAL_ADUNIT_ID, config.getAdUnitId(AdUnitType.INTERSTITIALFULL));
        assertEquals(BuildConfig.NATIVE_ADUNIT_ID, config.getAdUnitId(AdUnitType.NATIVE));
        // REWARDED_VIDEO is read through getAdUnitId22, not getAdUnitId.
        assertEquals(BuildConfig.REWARDED_VIDEO_2_2, config.getAdUnitId22(AdUnitType.REWARDED_VIDEO));
        // VivoAdSdk.init records the app id it receives, so this shows that start-up passed
        // VIVO_APPID.
        assertEquals(BuildConfig.VIVO_APPID, VivoAdSdk.appId);
        assertTrue(config.isGateway());
        // ShadowLog collects android.util.Log output. The string form of the tag's list must hold
        // the masked line and must not contain the raw secret anywhere.
        String log = ShadowLog.getLogsForTag("MyApplication").toString();
        assertTrue(log.contains("WECHAT_APPSECRET : ***"));
        assertFalse(log.contains(BuildConfig.WECHAT_APPSECRET));
    }

    @Test
    public void optionalFieldCountsOnlyWhenStaticAndSet() {
        // hasOwnProperty is expected to answer false, not throw, both for an absent field and for
        // a null class.
        assertTrue(app().hasOwnProperty(BuildConfig.class, "VIVO_APPID"));
        assertFalse(app().hasOwnProperty(BuildConfig.class, "MISSING_ADUNIT_ID"));
        assertFalse(app().hasOwnProperty(null, "VIVO_APPID"));
    }

    @Test
    public void rewardAdCoverWithFlagAAddsFloatViewAndDialogForOneAndAHalfSeconds() throws Exception {
        // Flag A is set before the activity exists, because the cover is chosen as the activity is
        // created.
        config.setMemoryFlagA(true);
        Activity activity = Robolectric.buildActivity(PortraitADActivity.class).setup().get();
        // The flag is expected to be cleared once PortraitADActivity is set up, which makes the
        // cover one-shot.
        assertFalse(config.isMemoryFlagA());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Flag A adds exactly one view to the otherwise empty content frame, plus a showing
        // dialog.
        assertEquals(1, content.getChildCount());
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover.isShowing());
        // The 1700 ms real wait outlasts the 1.5 s cover by 200 ms. Idling the main looper then
        // runs the work queued there, so the dialog's dismissal takes effect.
        Thread.sleep(1700);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cover.isShowing());
    }

    @Test
    public void rewardAdCoverWithFlagBShowsOnlyTheDialog() {
        config.setMemoryFlagB(true);
        Activity activity = Robolectric.buildActivity(PortraitADActivity.class).setup().get();
        // Flag B is also one-shot, but it adds no view and leaves the content frame with 0
        // children.
        assertFalse(config.isMemoryFlagB());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherActivitiesClearFlagsWithoutCover() {
        config.setMemoryFlagA(true);
        // A plain Activity still clears flag A but gets no dialog. getLatestDialog is null because
        // Robolectric resets its dialog tracking between tests.
        Robolectric.buildActivity(Activity.class).setup();
        assertFalse(config.isMemoryFlagA());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void init3SdkStartsManagersOnceAndVivoEveryTime() {
        // The first call is expected to leave UMConfigure initialised and store a 64-character
        // token. SecurityDevice hex-encodes a SHA-256 digest: 32 bytes at 2 hex digits each gives
        // 64.
        app().init3Sdk();
        assertTrue(UMConfigure.getInitStatus());
        String token = config.getAliyunDeviceToken();
        assertEquals(64, token.length());
        int vivoInits = VivoAdSdk.initCount;
        // With the token cleared, a second call leaves it as "", so the token step does not run
        // again. VivoAdSdk.init does run again, raising initCount by exactly 1.
        config.setAliyunDeviceToken("");
        app().init3Sdk();
        assertEquals("", config.getAliyunDeviceToken());
        assertEquals(vivoInits + 1, VivoAdSdk.initCount);
    }

    @Test
    public void deviceTokenIsStoredOnlyWhenInitSucceeds() {
        // With an empty app key, SecurityDevice.init answers CODE_NO_APP_KEY and clears its token,
        // so the stored "old" must survive.
        config.setAliyunAppKey("");
        config.setAliyunDeviceToken("old");
        app().initAliyunDeviceToken();
        assertEquals("old", config.getAliyunDeviceToken());
        // With BuildConfig's key, init answers CODE_OK with a new digest, and that digest replaces
        // "old".
        config.setAliyunAppKey(BuildConfig.ALIYUN_APPKEY);
        app().initAliyunDeviceToken();
        assertNotEquals("old", config.getAliyunDeviceToken());
    }

    @Test
    public void oaidFromUmengIsStored() throws Exception {
        config.setOaid("old");
        // The oaid may arrive on another thread. The loop polls up to 50 times at 20 ms, about 1 s
        // in all, and stops as soon as the value changes.
        app().getUmengOaid();
        for (int i = 0; i < 50 && "old".equals(config.getOaid()); i++) {
            Thread.sleep(20);
        }
        assertNotEquals("old", config.getOaid());
    }

    @Test
    public void closeFinishesOpenActivities() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // close is expected to finish the live first activity and leave the destroyed second one
        // untouched. Destroyed activities must therefore drop out of whatever list close walks.
        second.destroy();
        app().close();
        assertTrue(first.get().isFinishing());
        assertFalse(second.get().isFinishing());
    }
}
