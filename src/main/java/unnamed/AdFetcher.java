/*
 * Requests one batch of ads and turns the results into per-type views. reportRequest checks the
 * slot map loaded in the constructor, then in the background requests splash plus each switched-on
 * reward, interstitial or native slot and reports the fetch. onAdsLoaded builds a view for each
 * returned ad, gives it the shared reporter and session id, and tracks it in pendingAds.
 * reportResult keeps the latest placement id for cancelLoad. Failures reach the listener on the
 * main thread through onError or onFailure.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class AdFetcher extends BaseAdPresenter implements AdCallback {
    public static final String TAG = "m";
    public final Activity activity;
    public final AdRequestConfig adRequest;
    public final AdListener listener;

    /**
     * Made once per fetcher and given to the reporter, every created view and the fetch report, so
     * all events of one load share it.
     */
    public final String sessionId;
    /**
     * Starts from AppInfoUtil and is replaced only by a non-empty id from reportResult.
     */
    public String placementId;
    /**
     * Keyed by ad type. reportRequest will not send a request when this map is null or empty, or
     * when it lacks a splash code id.
     */
    public HashMap<Integer, AdSlotConfig> adSlots;
    public final HashMap<Integer, String> errorMessages;
    public AdReporter reporter;

    /**
     * Holds the views started by onAdsLoaded, keyed by type, so there is at most one entry per
     * type.
     */
    public HashMap<Integer, AdSession> pendingAds = new HashMap<>(3);

    public AdFetcher(Activity activity, AdRequestConfig adRequest, AdListener listener) {
        super(activity, adRequest);
        this.activity = activity;
        this.adRequest = adRequest;
        this.listener = listener;
        this.sessionId = AppInfoUtil.newSessionId();
        this.placementId = AppInfoUtil.getPlacementId();
        adSlots = AdSlotUtil.loadSlots(codeId);
        this.reporter = new AdReporter(adSlots, sessionId, codeId);
        errorMessages = AdSlotUtil.getErrorMessages();
    }


    /**
     * Only the session for the given type gets the current placement id, an end time and a null
     * listener. The whole map is then cleared, so entries for other types are dropped unstamped.
     */
    @Override
    public void cancelLoad(Integer type) {
        AdRecycler.release(errorMessages.get(type));
        final AdSession ad = pendingAds.get(type);
        if (ad != null) {
            ad.setPlacementId(placementId);
            ad.setEndTime(System.currentTimeMillis());
            ad.setAdListener(null);
        }
        pendingAds.clear();
    }

    /**
     * 按已配置的广告位拼装请求参数并发起广告请求
     */
    public void reportRequest() {
        // Runs off the caller's thread. Errors raised in here go through onError, which calls the
        // listener on the main thread.
        ThreadUtil.runAsync(new AdTask() {
            @Override
            public void run() {
                // Drops views from an earlier load before a new batch is requested.
                pendingAds.clear();
                if (adSlots == null || adSlots.isEmpty()) {
                    onError(40212, "\u5e7f\u544a\u914d\u7f6e\u672a\u83b7\u53d6\uff0c\u8bf7\u6740\u6389\u8fdb\u7a0b\u91cd\u65b0\u8fdb\u5e94\u7528\u5c1d\u8bd5");
                    return;
                }
                AdSlotConfig splashSlot = adSlots.get(AdConstants.AdType.SPLASH);
                if (splashSlot == null || TextUtils.isEmpty(splashSlot.codeId)) {
                    onError(40212, "\u5e7f\u544a\u914d\u7f6e\u672a\u83b7\u53d6\uff0c\u8bf7\u6740\u6389\u8fdb\u7a0b\u91cd\u65b0\u8fdb\u5e94\u7528\u5c1d\u8bd5");
                    return;
                }
                AdSlotConfig rewardSlot = adSlots.get(AdConstants.AdType.REWARD);
                // sb lists the requested types for the report, with splash always first. For
                // example, if reward and native are switched on and configured, it holds the int
                // values of SPLASH, REWARD and NATIVE joined by commas.
                HashMap<String, Object> params = new HashMap<String, Object>();
                StringBuilder sb = new StringBuilder();
                sb.append(AdConstants.AdType.SPLASH);
                if (AdSwitch.isRewardEnabled() && rewardSlot != null) {
                    params.putAll(SlotParams.build(rewardSlot.codeId, 5));
                    sb.append(",").append(AdConstants.AdType.REWARD);

                }
                AdSlotConfig interstitialSlot = adSlots.get(AdConstants.AdType.INTERSTITIAL);
                if (AdSwitch.isInterstitialEnabled() && interstitialSlot != null) {
                    params.putAll(SlotParams.build(interstitialSlot.codeId, 1));
                    sb.append(",").append(AdConstants.AdType.INTERSTITIAL);
                }
                AdSlotConfig nativeSlot = adSlots.get(AdConstants.AdType.NATIVE);
                if (AdSwitch.isNativeEnabled() && nativeSlot != null) {
                    params.putAll(SlotParams.build(nativeSlot.codeId, 1));
                    sb.append(",").append(AdConstants.AdType.NATIVE);
                }

                loadSlotParams(5, params);
                AdDispatcher.dispatch(reporter, AdSlotUtil.getRequestParams(5));
                // Math.max keeps the reported count at least 1, so an adCount of 0 is sent as 1.
                AdReportUtil.reportFetchRequest("4", sb.toString(), sessionId, codeId, Math.max(1,adCount), true);
            }
        });
    }

    @Override
    public int getRequestType() {
        return 2;
    }

    @Override
    public String getReportType() {
        // The same "4" is passed as a literal to both fetch reports in this class.
        return "4";
    }

    /**
     * 回调错误信息给上层
     */
    @Override
    public void onError(final int errorCode, final String errorMessage) {
        // The null check covers a fetcher built without a listener.
        MainThreadExecutor.getInstance().post(new AdTask() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadFailed(new AdErrorInfo(errorCode, errorMessage, null, null));
                }
            }
        });
    }

    /**
     * 创建对应类型的广告通用对象
     */
    public final AdView createAdView(int type) {
        // Returns null for an unknown type, a switched-off type, or a type missing from adSlots.
        // Splash uses this fetcher's own codeId, has no switch check, and copies count, size and
        // orientation from adRequest. The other types use their slot's code id and adCount only.
        AdView adView = null;
        if (type == AdConstants.AdType.SPLASH) {
            adView = new SplashAdView(activity, new AdRequestConfig.Builder(codeId)
                    .setAdCount(adRequest.getAdCount())
                    .setWidth(adRequest.getWidth())
                    .setHeight(adRequest.getHeight())
                    .setOrientation(adRequest.getOrientation())
                    .build(), listener);
        } else if (type == AdConstants.AdType.REWARD) {
            if (AdSwitch.isRewardEnabled()) {
                AdSlotConfig slot = adSlots.get(AdConstants.AdType.REWARD);
                if (slot != null) {
                    adView = new RewardAdView(activity, new AdRequestConfig.Builder(slot.codeId)
                            .setAdCount(adCount)
                            .build(), listener);
                }
            }
        } else if (type == AdConstants.AdType.INTERSTITIAL) {
            if (AdSwitch.isInterstitialEnabled()) {
                AdSlotConfig slot = adSlots.get(AdConstants.AdType.INTERSTITIAL);
                if (slot != null) {
                    adView = new InterstitialAdView(activity, new AdRequestConfig.Builder(slot.codeId)
                            .setAdCount(adCount)
                            .build(), listener);
                }
            }
        } else if (type == AdConstants.AdType.NATIVE) {
            if (AdSwitch.isNativeEnabled()) {
                AdSlotConfig slot = adSlots.get(AdConstants.AdType.NATIVE);
                if (slot != null) {
                    adView = new NativeAdView(activity, new AdRequestConfig.Builder(slot.codeId)
                            .setAdCount(adCount)
                            .build(), listener);
                }
            }
        }
        return adView;
    }

    /**
     * 当加载到广告数据
     */
    @Override
    public void onAdsLoaded(final List<AdData> ads) {
        // A null or empty list goes through onFailure, which reports it and posts the callback to
        // the main thread. The no-view case below goes through onError, which posts it unreported.
        if (ads == null || ads.size() == 0) {
            onFailure(new AdErrorInfo(40218, "\u6ca1\u6709\u5e7f\u544a\uff0c\u5efa\u8bae\u8fc7\u4e00\u4f1a\u513f\u91cd\u8bd5", null, null));
            return;
        }
        setAds(ads, true);
        reporter.setCallback(this);
        // The total counts every ad, including ads for which createAdView returns null.
        reporter.setTotalCount(ads.size());
        for (int index = 0; index < ads.size(); index++) {
            AdData ad = ads.get(index);
            int adType = AdDataUtil.getAdType(ad);
            AdView adView = createAdView(adType);
            if (adView != null) {
                reporter.bindIndex(adType, index);
                // A later ad of the same type replaces the earlier map entry, but both views still
                // get loadAd.
                pendingAds.put(adType, adView);
                adView.setReporter(reporter);
                adView.setExtra(adRequest.getExtra());
                adView.setSessionId(sessionId);
                adView.loadAd(ad);
            }
        }
        if (pendingAds.size() == 0) {
            onError(40218,"\u6ca1\u6709\u5e7f\u544a\uff0c\u5efa\u8bae\u8fc7\u4e00\u4f1a\u513f\u91cd\u8bd5");
        }
    }

    /**
     * 广告参数获取成功回调
     */
    @Override
    public void reportResult(AdResult result) {
        // An empty id keeps the previous value, so cancelLoad stamps the last known one.
        if (!TextUtils.isEmpty(result.placementId)) placementId = result.placementId;
        // This sends result.placementId as received, even when empty, not the field updated above.
        AdReportUtil.reportFetchResult("4", result.requestId, String.valueOf(result.resultCode),
                result.resultMessage, result.strategyId, result.placementId, result.groupId, result.experimentId,
                result.slotId, result.extra, adCount, true);
    }

    /**
     * 广告参数获取失败回调
     */
    @Override
    public void onFailure(final AdErrorInfo error) {
        Logger.log(TAG, "fetchADFailure");
        // Unlike onError, this reports the failure through reportError before posting to the
        // listener.
        reportError(error, 1, 2, true);
        MainThreadExecutor.getInstance().post(new AdTask() {
            @Override
            public void run() {
                if(listener!=null){
                    listener.onLoadFailed(error);
                }
            }
        });
    }
}
