/*
 * Checks that AppConfigManager keeps its settings in SharedPreferences. Values written through one
 * manager are read back by a new manager bound to the same context, and unset keys give fixed
 * defaults. Some keys are stored under KeyHasher hashes, and counters add up. Each test starts
 * from a new manager because setUp clears the static instance, and Robolectric gives each test
 * empty preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the package-visible instance field forces getInstance to build a new manager.
        // initWithContext then binds it to the application's preferences.
        AppConfigManager.instance = null;
        AppConfigManager.getInstance().initWithContext(app);
    }

    /**
     * Re-creates the manager as a restart would, so anything it returns was read back from storage
     * rather than held in memory.
     */
    static AppConfigManager fresh(Context context) {
        AppConfigManager.instance = null;
        AppConfigManager.getInstance().initWithContext(context);
        return AppConfigManager.getInstance();
    }

    @Test
    public void valuesSetAreReadBackByFreshManagerOnSameContext() {
        AppConfigManager m = AppConfigManager.getInstance();
        m.setChannelId("ch7");
        m.setLevel("4");
        m.setAdUnitId(AdUnitType.SPLASH, "unit-s");
        m.setAdEnabled(AdUnitType.NATIVE, false);
        m.setSkipAdWarning(3);
        m.updateGmPolicyTimestamp();

        AppConfigManager again = fresh(app);
        assertEquals("ch7", again.getChannelId());
        // getLevel parses the stored text "4" into the int 4.
        assertEquals(4, again.getLevel());
        assertEquals("unit-s", again.getAdUnitId(AdUnitType.SPLASH));
        assertFalse(again.isAdEnabled(AdUnitType.NATIVE));
        assertEquals(3, again.getSkipAdWarning());
        // Only checks that the timestamp is positive, not its value.
        assertTrue(again.getLatestGmPolicyTimestamp() > 0);
    }

    @Test
    public void defaultsWhenNothingStored() {
        AppConfigManager m = AppConfigManager.getInstance();
        // These are the defaults for keys never written. Rewarded video ads count as enabled
        // unless they are turned off.
        assertEquals("main", m.getChannelId());
        assertEquals("{}", m.getUmengConfig());
        assertEquals(1, m.getLevel());
        assertEquals("-1:-1", m.getTdPmCode());
        assertTrue(m.isAdEnabled(AdUnitType.REWARDED_VIDEO));
    }

    @Test
    public void showAdTimeAndRegisterTimeLiveUnderHashedKeys() {
        AppConfigManager m = AppConfigManager.getInstance();
        // Show times are kept per ad type. SPLASH was never set, so it reads 0 below.
        m.setLatestShowAdTime(AdUnitType.INTERSTITIAL, 1234L);
        m.setRegisterTime("2024-01-02");
        // Reads the raw DefaultPrefStore.NAME file to see that the value sits under KeyHasher.hash
        // of the plain key and not under the plain key itself.
        SharedPreferences prefs = app.getSharedPreferences(DefaultPrefStore.NAME, Context.MODE_PRIVATE);
        assertEquals(1234L, prefs.getLong(KeyHasher.hash("latest_show_ad_" + AdUnitType.INTERSTITIAL.getKey()), 0));
        assertFalse(prefs.contains("latest_show_ad_" + AdUnitType.INTERSTITIAL.getKey()));

        AppConfigManager again = fresh(app);
        assertEquals(1234L, again.getLatestShowAdTime(AdUnitType.INTERSTITIAL));
        assertEquals(0L, again.getLatestShowAdTime(AdUnitType.SPLASH));
        assertEquals("2024-01-02", again.getRegisterTime());
    }

    @Test
    public void levelThatFailsToParseThrows() {
        // setLevel stores the text unchecked. The parse, and with it the NumberFormatException,
        // happens only on getLevel.
        AppConfigManager.getInstance().setLevel("high");
        assertThrows(NumberFormatException.class, () -> AppConfigManager.getInstance().getLevel());
    }

    @Test
    public void countersCountAndAdCompleteNeverReadsNegative() {
        AppConfigManager m = AppConfigManager.getInstance();
        // Two increments give a count of 2, and one online-time tick adds one second.
        m.incrementLocalAdCount(AdUnitType.SPLASH);
        m.incrementLocalAdCount(AdUnitType.SPLASH);
        m.incrementTodayOnlineTime();
        assertEquals(2, m.getLocalAdCount(AdUnitType.SPLASH));
        assertEquals(1, m.getTodayOnlineTimeSeconds());

        // Lowering from 0 is expected to stay at 0 rather than read -1. Two raises then give 2.
        m.adjustAdComplete(false);
        assertEquals(0, m.getAdComplete());
        m.adjustAdComplete(true);
        m.adjustAdComplete(true);
        assertEquals(2, m.getAdComplete());
    }
}
