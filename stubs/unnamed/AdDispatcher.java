/*
 * Stand-in for the ad server that a fetch request is sent to (the server is not rebuilt). It
 * answers on the background thread, after the sending task: one ad for the request's own code id
 * (the splash) and one for each slot whose code id the request lists, through the reporter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDispatcher {
    public static void dispatch(final AdReporter reporter, final HashMap<String, Object> request) {
        ThreadUtil.runAsync(new AdTask() {
            @Override
            public void run() {
                String codeId = (String) request.get(BaseAdPresenter.KEY_CODE_ID);
                List<AdData> ads = new ArrayList<>();
                if (!TextUtils.isEmpty(codeId)) {
                    ads.add(newAd(AdConstants.AdType.SPLASH));
                }
                for (Map.Entry<Integer, AdSlotConfig> slot : reporter.adSlots.entrySet()) {
                    if (slot.getKey() != AdConstants.AdType.SPLASH && request.containsKey(slot.getValue().codeId)) {
                        ads.add(newAd(slot.getKey()));
                    }
                }
                AdResult result = new AdResult();
                result.requestId = reporter.sessionId;
                result.resultMessage = ads.isEmpty() ? "no ad" : "ok";
                result.placementId = codeId;
                result.slotId = codeId;
                reporter.onResponse(request, result, ads);
            }
        });
    }

    static AdData newAd(int adType) {
        AdData ad = new AdData();
        ad.adType = adType;
        return ad;
    }
}
