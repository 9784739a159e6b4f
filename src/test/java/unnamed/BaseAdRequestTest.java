/*
 * Checks what BaseAdRequest's constructor fills in for a subclass: the udid as deviceId,
 * sdkVersion "1.0" and the slot map as extras. It then checks that notifyListener reaches only a
 * listener set beforehand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseAdRequestTest {
    static class Request extends BaseAdRequest {
        Request(Activity activity) {
            super(activity, "reward-1", new AdConfig());
        }
    }

    @Test
    public void subclassGetsDeviceVersionExtrasAndNotifiesItsListener() {
        AdSlotUtil.slots.clear();
        // Only the reward slot is set, so extras must equal exactly that one entry.
        AdSlotUtil.setSlot(AdConstants.AdType.REWARD, "reward-1");
        Request request = new Request(Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(AppConfigManager.getInstance().getUdid(), request.deviceId);
        assertEquals("1.0", request.sdkVersion);
        assertEquals(Map.of(AdConstants.AdType.REWARD, "reward-1"), request.extras);

        // Sent with no listener yet: it must not throw and is never recorded.
        request.notifyListener(new AdEvent(1));
        List<AdEvent> events = new ArrayList<>();
        request.setListener(events::add);
        AdEvent event = new AdEvent(2);
        request.notifyListener(event);
        assertEquals(List.of(event), events);
    }
}
