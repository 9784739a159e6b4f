/*
 * Exercises AppConfigManager's device reporting under Robolectric. Each test starts from a fresh
 * singleton bound to the test application with a known Android id. The tests then check the
 * colon-separated flag string, the pipe-separated device info groups and the keys and stored
 * values of the report JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    AppConfigManager m;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a new manager, so settings from one
        // test never leak into the next.
        AppConfigManager.instance = null;
        m = AppConfigManager.getInstance();
        m.initWithContext(app);
        // The Android id is written after initWithContext, so the "aid-1" checks below pass only
        // if the id is read when the info is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid-1");
    }

    @Test
    public void prInfoIsFourFlagsWithAgreementLast() {
        m.setProtoUserAgreement(true);
        String info = m.getPrInfo();
        // The string holds four 0/1 flags joined by colons; the last reflects the agreement set
        // just above.
        assertTrue(info, info.matches("[01]:[01]:[01]:1"));
    }

    @Test
    public void deviceInfoHasFourBracketedGroups() {
        String info = m.getDeviceInfo();
        // The info must hold four groups, each preceded by " | ", and the fourth must be empty.
        assertTrue(info, info.matches(" \\| \\[.*\\] \\| \\[.*\\] \\| \\[.*\\] \\| \\[\\]"));
        assertTrue(info, info.startsWith(" | [com.my.app,"));
        assertTrue(info, info.contains(",main,r="));
        assertTrue(info, info.contains("] | [aid-1,"));
        assertTrue(info, info.contains("," + m.getUdid() + ","));
    }

    @Test
    public void reportJsonHoldsEveryKeyWithStoredChannelAndOaid() throws Exception {
        m.setChannelId("ch7");
        m.setOaid("oaid-1");
        m.setUserId("u1");
        String json = m.buildReportJson();
        JSONObject o = new JSONObject(json);
        // The report must hold every listed key, whatever their values.
        for (String key : new String[]{"is_root", "imei", "mac", "is_emulator", "channel", "carrier", "net",
                "android_ver", "android_sdk", "brand", "model", "version_code", "version_name", "package_name",
                "os", "android_id", "permission", "oaid", "timer", "phoneid", "udid", "tdid", "report", "sdk_version"}) {
            assertTrue(key, o.has(key));
        }
        assertEquals("ch7", o.getString("channel"));
        assertEquals("oaid-1", o.getString("oaid"));
        // The package and version names are those of the test application.
        assertEquals("com.my.app", o.getString("package_name"));
        assertEquals("1.0", o.getString("version_name"));
        // The permission field is expected to be three zeros in this test environment.
        assertEquals("000", o.getString("permission"));
    }
}
