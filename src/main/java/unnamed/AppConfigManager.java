/*
 * Holds app-wide settings and identifiers in one lazily created singleton, backed mostly by a
 * PrefStore. initWithContext (or initStore) must run before any store-backed getter or setter,
 * because those use the store without a null check. Most members are thin key-value accessors that
 * return a default when a key is absent. A few keep a copy in a field (device id, android id,
 * oaid, register time, user agent) and check memory before the store. Several getters create a
 * value on first call and persist it, so later calls and reports see the same value, and
 * getDeviceInfo and buildReportJson gather these values with device details from DeviceUtils and
 * AppInfo into one string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * 配置管理类
 */
public class AppConfigManager {
    /**
     * Set only by initWithContext; getDeviceInfo and buildReportJson read the package name through
     * it, so before init they hit their exception path and return an empty string.
     */
    public Context appContext;
    /**
     * The order of this array fixes the order of the values produced by getPermissionStatus, one
     * stored int per entry, read under these exact names.
     */
    public static final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * volatile so that a thread seeing a non-null reference in getInstance's unlocked check also
     * sees a fully constructed object.
     */
    public static volatile AppConfigManager instance = null;
    /**
     * Both flags live only in memory and start as false whenever the process starts again.
     */
    public boolean memoryFlagA;
    public boolean memoryFlagB;
    /**
     * getExtraParams hands out this same map, so anything a caller puts in is visible to every
     * other caller; HashMap itself does no locking.
     */
    public Map<String, Object> extraParams = new HashMap<String, Object>();
    /**
     * sessionId and userAgent are never written to the store, so they are lost when the process
     * ends.
     */
    public String sessionId;
    public String userAgent;
    /**
     * Null until initStore runs; every store-backed accessor below dereferences it directly, so
     * calling one first throws NullPointerException.
     */
    public PrefStore store;
    /**
     * deviceId and registerTime are memory copies checked before the store; null means the store
     * has not yet supplied a value.
     */
    public String deviceId;
    public String registerTime;
    public String extraText;

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The ad unit argument is ignored here and in the other default methods below, so every type
     * gets the same fixed answer.
     */
    public boolean isDefaultEnabled(AdUnitType adUnitType) {
        return true;
    }

    public final String getDefaultTag() {
        return "";
    }

    /**
     * Fixed interval of 3000 ms for every ad unit type.
     */
    public int getDefaultIntervalMs(AdUnitType adUnitType) {
        return 3000;
    }

    public int getDefaultCount(AdUnitType adUnitType) {
        return 0;
    }

    public boolean isDefaultFalse() {
        return false;
    }

    public boolean isDefaultTrue(AdUnitType adUnitType) {
        return true;
    }

    /**
     * Accepts the value and does nothing with it.
     */
    public void onDefaultInt(int value) {
    }

    public final String getDefaultString() {
        return "";
    }

    public String getUnusedString() {
        return null;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    /**
     * Must come before any store-backed call; calling it again swaps in a new context and a new
     * DefaultPrefStore object.
     */
    public void initWithContext(Context context) {
        this.appContext = context;
        initStore();
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Delegates entirely to the store; the memory copies deviceId, cachedOaid, cachedAndroidId and
     * registerTime are not reset, so their getters keep returning the old values until the process
     * restarts or a setter replaces them.
     */
    public void clearStore() {
        store.clear();
    }

    public void initStore() {
        this.store = new DefaultPrefStore();
    }

    /**
     * Passes the logical key through KeyHasher.hash; register time and last-ad-show time are
     * stored this way, so any reader must hash the same key or it will not find the entry.
     */
    public final String toStoreKey(String key) {
        return KeyHasher.hash(key);
    }

    public boolean isMemoryFlagA() {
        return memoryFlagA;
    }

    public void setMemoryFlagA(boolean flag) {
        memoryFlagA = flag;
    }

    public boolean isMemoryFlagB() {
        return memoryFlagB;
    }

    public void setMemoryFlagB(boolean flag) {
        memoryFlagB = flag;
    }

    public void setWechatAppId(String id) {
        store.putString("wechat_app_id", id);
    }

    public String getWechatAppId() {
        return store.getString("wechat_app_id", null);
    }

    public String getWechatSecret() {
        return store.getString("wechat_secret", null);
    }

    public void setWechatSecret(String secret) {
        store.putString("wechat_secret", secret);
    }

    /**
     * Reads the store only while the memory copy is null; if the store holds nothing the copy
     * stays null and the store is asked again on the next call.
     */
    public String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        } else {
            return deviceId = store.getString("device_id", null);
        }
    }

    /**
     * Writes memory and store together so the cached copy never lags behind the persisted one.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        store.putString("device_id", deviceId);
    }

    public String getMchAppId() {
        return store.getString("mch_app_id", null);
    }

    public void setMchAppId(String mchAppId) {
        store.putString("mch_app_id", mchAppId);
    }

    public boolean isHasRealName() {
        return store.getBoolean("hasRealName", false);
    }

    public void setHasRealName(boolean hasRealName) {
        store.putBoolean("hasRealName", hasRealName);
    }

    public void setLevel(String level) {
        store.putString("level", level);
    }

    /**
     * An absent level reads as 1; a stored string that is not a whole number makes Integer.valueOf
     * throw NumberFormatException to the caller, e.g. "3" gives 3 but "3.5" throws.
     */
    public int getLevel() {
        String level = store.getString("level", null);
        return level == null ? 1 : Integer.valueOf(level);
    }

    public String getAppLogAppId() {
        return store.getString("app_log_app_id", null);
    }

    public void setAppLogAppId(String appLogAppId) {
        store.putString("app_log_app_id", appLogAppId);
    }

    public String getPangleAppId() {
        return store.getString("pangle_app_id", null);
    }

    public void setPangleAppId(String pangleAppId) {
        store.putString("pangle_app_id", pangleAppId);
    }

    public String getPangleSplashLocalAdUnitId() {
        return store.getString("pangle_splash_local_ad_unit_id", null);
    }

    public void setPangleSplashLocalAdUnitId(String pangleSplashLocalAdUnitId) {
        store.putString("pangle_splash_local_ad_unit_id", pangleSplashLocalAdUnitId);
    }

    public String getVivoAppId() {
        return store.getString("vivo_app_id", null);
    }

    public void setVivoAppId(String vivoAppId) {
        store.putString("vivo_app_id", vivoAppId);
    }

    public String getAliyunAppKey() {
        return store.getString("aliyun_appkey", null);
    }

    public void setAliyunAppKey(String aliyunAppKey) {
        store.putString("aliyun_appkey", aliyunAppKey);
    }

    public String getAliyunDeviceToken() {
        return store.getString("aliyun_device_token", null);
    }

    public void setAliyunDeviceToken(String aliyunDeviceToken) {
        store.putString("aliyun_device_token", aliyunDeviceToken);
    }

    public String getUmengAppKey() {
        return store.getString("umeng_app_key", null);
    }

    public void setUmengAppKey(String umengAppKey) {
        store.putString("umeng_app_key", umengAppKey);
    }

    /**
     * An absent config reads as "{}", an empty JSON object, so callers can parse the result
     * without a null check.
     */
    public String getUmengConfig() {
        String value = store.getString("umeng_config", null);
        return value == null ? "{}" : value;
    }

    public void setUmengConfig(String value) {
        store.putString("umeng_config", value);
    }

    /**
     * Defaults to "main" when nothing is stored; both getDeviceInfo and buildReportJson report
     * this value.
     */
    public String getChannelId() {
        return store.getString("channel_id", "main");
    }

    public void setChannelId(String channelId) {
        store.putString("channel_id", channelId);
    }

    public String getUmengMessageSecret() {
        return store.getString("umeng_message_secret", null);
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        store.putString("umeng_message_secret", umengMessageSecret);
    }

    public String getAppCode() {
        return store.getString("app_code", null);
    }

    public void setAppCode(String appCode) {
        store.putString("app_code", appCode);
    }

    public String getPrivacyPolicy() {
        return store.getString("privacy_policy", null);
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        store.putString("privacy_policy", privacyPolicy);
    }

    /**
     * Three tiers: the memory field, then the store, then DeviceUtils. A value fetched from
     * DeviceUtils is written back so later process starts read it from the store. If DeviceUtils
     * returns null the field stays null and the next call repeats the lookup.
     */
    public String getAndroidId() {
        if (cachedAndroidId != null) {
            return cachedAndroidId;
        } else if ((cachedAndroidId = store.getString("android_id", null)) == null) {
            cachedAndroidId = DeviceUtils.getInstance().getAndroidId();
            store.putString("android_id", cachedAndroidId);
        }
        return cachedAndroidId;
    }

    /**
     * Unlike getAndroidId there is no fallback source here; a value exists only after setOaid has
     * stored one.
     */
    public String getOaid() {
        if (cachedOaid != null) {
            return cachedOaid;
        } else {
            return cachedOaid = store.getString("oaid", null);
        }
    }

    /**
     * Updates store and memory copy together.
     */
    public void setOaid(String oaid) {
        store.putString("oaid", oaid);
        cachedOaid = oaid;
    }

    /**
     * Builds four flags as root:proxy:emulator:agreed, each 1 or 0, e.g. a rooted emulator whose
     * user agreed gives "1:0:1:1". The string is computed once and persisted, so the checks are
     * not re-run later even if the device state changes; an exception anywhere returns "0"
     * instead.
     */
    public String getPrInfo() {
        try {
            String info = store.getString("prinfo", null);
            if (info == null) {
                int rooted = RootUtil.isRooted() ? 1 : 0;
                int proxy = DeviceUtils.getInstance().isProxy() ? 1 : 0;
                int emulator = DeviceUtils.getInstance().isEmulator() ? 1 : 0;
                int agreed = PrivacyUtil.getInstance().isAgreed() ? 1 : 0;

                info = rooted + ":" + proxy + ":" + emulator + ":" + agreed;
                store.putString("prinfo", info);
            }
            return info;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 首次使用记录
     */
    public String getActiveTime() {
        // The first call, or any call that finds an empty string, stamps the current time with
        // pattern yy-MM-dd HH:mm:ss in the default time zone and stores it, so every later call
        // returns that first-use moment.
        String time = store.getString("active_ttl", "");
        if (TextUtils.isEmpty(time))
            store.putString("active_ttl", time = new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date()));
        return time;
    }

    /**
     * app 内建id 用户id
     */
    public String getUserId() {
        return store.getString("userId", null);
    }

    /**
     * 设置后台id
     */
    public void setUserId(String userId) {
        store.putString("userId", userId);
    }

    //UdId
    public String getUdid() {
        // Generated once from two random UUIDs joined by "-00-", giving 36 + 4 + 36 = 76
        // characters, then persisted so it stays stable across calls.
        String udid = store.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString() + "-00-" + UUID.randomUUID().toString();
            store.putString("udid", udid);
        }
        return udid;
    }


    /**
     * Alias for getDeviceId, so tdid and device id are always the same value.
     */
    public String getTdid() {
        return getDeviceId();
    }


    //-------------------------------------------------------------

    public String cachedOaid;
    /**
     * Memory copies used by getOaid and getAndroidId; null means the store has not been read yet
     * or held nothing.
     */
    public String cachedAndroidId;

    public String getOpenId() {
        return store.getString("openid", "");
    }

    public void setOpenId(String openId) {
        store.putString("openid", openId);
    }

    public String getSkipAdText() {
        return store.getString("SkipAdTxt", "");
    }

    public void setSkipAdText(String skipAdText) {
        store.putString("SkipAdTxt", skipAdText);
    }

    public int getSkipAdWarning() {
        return store.getInt("SkipAdWarning", 0);
    }

    public void setSkipAdWarning(int warning) {
        store.putInt("SkipAdWarning", warning);
    }

    public int getTxcDialogType() {
        return store.getInt("TxcDialogType", 0);
    }

    public void setTxcDialogType(int type) {
        store.putInt("TxcDialogType", type);
    }

    /**
     * Per-unit switch stored under "enabled_ad_" plus the unit's key; absent means enabled.
     */
    public boolean isAdEnabled(AdUnitType adUnit) {
        return store.getBoolean("enabled_ad_" + adUnit.getKey(), true);
    }

    public void setAdEnabled(AdUnitType adUnit, boolean enabled) {
        store.putBoolean("enabled_ad_" + adUnit.getKey(), enabled);
    }

    //广告位置ID
    public void setAdUnitId(AdUnitType adUnit, String unitId) {
        store.putString("_ad_unit_id_" + adUnit.getKey(), unitId);
    }

    public String getAdUnitId(AdUnitType adUnit) {
        return store.getString("_ad_unit_id_" + adUnit.getKey(), null);
    }

    //第二广告位置ID
    public void setAdUnitId2(AdUnitType adUnit, String unitId) {
        // The second id inserts "2" before the unit key, e.g. key "x" is stored under
        // "_ad_unit_id_2x".
        store.putString("_ad_unit_id_2" + adUnit.getKey(), unitId);
    }

    public String getAdUnitId2(AdUnitType adUnit) {
        return store.getString("_ad_unit_id_2" + adUnit.getKey(), null);
    }

    // 以枚举名为键的广告位置ID
    public void setAdUnitId21(AdUnitType adUnit, String unitId) {
        // These variants key by the enum constant's name() rather than getKey(), so renaming an
        // enum constant leaves values stored under the old name unreachable.
        store.putString("ad_unit_id_2_1" + adUnit.name(), unitId);
    }

    public String getAdUnitId21(AdUnitType adUnit) {
        return store.getString("ad_unit_id_2_1" + adUnit.name(), null);
    }

    public void setAdUnitId22(AdUnitType adUnit, String unitId) {
        store.putString("ad_unit_id_2_2" + adUnit.name(), unitId);
    }

    public String getAdUnitId22(AdUnitType adUnit) {
        return store.getString("ad_unit_id_2_2" + adUnit.name(), null);
    }

    /**
     * Last show time per ad unit under a hashed key made by toStoreKey; 0 means no time has been
     * recorded.
     */
    public long getLatestShowAdTime(AdUnitType adUnit) {
        return store.getLong(toStoreKey("latest_show_ad_" + adUnit.getKey()), 0);
    }

    public void setLatestShowAdTime(AdUnitType adUnit, long time) {
        store.putLong(toStoreKey("latest_show_ad_" + adUnit.getKey()), time);
    }

    public int getLocalAdCount(AdUnitType adUnit) {
        return store.getInt("local_ad_count_" + adUnit.getKey(), 0);
    }

    public void incrementLocalAdCount(AdUnitType adUnit) {
        // Reads through getLocalAdCount, so an absent counter counts as 0 and becomes 1.
        store.putInt("local_ad_count_" + adUnit.getKey(), getLocalAdCount(adUnit) + 1);
    }

    public long getLatestGmPolicyTimestamp() {
        return store.getLong("latest_gm_policy_timestamp", 0);
    }

    public void updateGmPolicyTimestamp() {
        // Stamps wall-clock milliseconds; a reader gets 0 from getLatestGmPolicyTimestamp until
        // this has run once.
        store.putLong("latest_gm_policy_timestamp", System.currentTimeMillis());
    }

    public int getCode() {
        return store.getInt("code", 0);
    }

    public void setCode(int code) {
        store.putInt("code", code);
    }

    public String getTdPmCode() {
        // Joins two stored ints with ":"; each missing one reads as -1, so with nothing stored the
        // result is "-1:-1".
        return store.getInt("tdcode", -1) + ":" + store.getInt("pmcode", -1);
    }

    public long getInputEndTime() {
        // The deadline is fixed on the first call and persisted, so later calls return the same
        // instant; a stored 0 counts as absent and is replaced.
        long endTime = store.getLong("input_end_time", 0L);
        if (endTime == 0L) {

            // 24 * 2 * 3600 multiplies as int to 172,800, and the 1000L promotes the result to
            // long: 172,800,000 ms, i.e. 48 hours after the current time.
            endTime = 24 * 2 * 3600 * 1000L + System.currentTimeMillis();
            store.putLong("input_end_time", endTime);
        }
        return endTime;
    }

    public void setAmount(String amount) {
        store.putString("amount", amount);
    }

    public double getDoubleAmount() {
        // Amount is kept as text; text that StringUtil.isEmpty rejects or that Double.valueOf
        // cannot parse reads as 0.0, e.g. "12.5" gives 12.5 but "abc" gives 0.0.
        String amount = store.getString("amount", null);
        if (StringUtil.isEmpty(amount))
            return 0.00d;
        else {
            try {
                return Double.valueOf(amount);
            } catch (Exception ex) {
                return 0.00d;
            }
        }
    }

    public String getNickname() {
        return store.getString("nickname", "");
    }

    public void setNickname(String nickname) {
        store.putString("nickname", nickname);
    }

    public void clearUserInfo() {
        // Removes only the three profile entries; userId, amount and other account values stay in
        // the store.
        store.remove("openid");
        store.remove("headimgurl");
        store.remove("nickname");
    }

    public String getHeadImgUrl() {
        return store.getString("headimgurl", "");
    }

    public void setHeadImgUrl(String headImgUrl) {
        store.putString("headimgurl", headImgUrl);
    }

    public boolean isFirstInitAppLog() {
        // Defaults to true, so a fresh install reads as first init until false is stored.
        return store.getBoolean("first_init_app_log", true);
    }

    public void setFirstInitAppLog(boolean firstInitAppLog) {
        store.putBoolean("first_init_app_log", firstInitAppLog);
    }

    public boolean isReview() {
        return store.getBoolean("review", false);
    }

    public void setReview(boolean review) {
        store.putBoolean("review", review);
    }

    public boolean isEnabledAd() {
        return store.getBoolean("enabled_ad", true);
    }

    public void setEnabledAd(boolean enabled) {
        store.putBoolean("enabled_ad", enabled);
    }

    public boolean isEnabledUmengTrack() {
        return store.getBoolean("enabled_umeng_track", true);
    }

    public void setEnabledUmengTrack(boolean enabled) {
        store.putBoolean("enabled_umeng_track", enabled);
    }

    public boolean isEnabledShare() {
        return store.getBoolean("enabled_share", true);
    }

    public boolean isEnabledPdd() {
        return store.getBoolean("enabled_pdd", true);
    }

    public boolean isEnabledReviewVideo() {
        return store.getBoolean("enabled_review_video", false);
    }

    public void setEnabledReviewVideo(boolean enabled) {
        store.putBoolean("enabled_review_video", enabled);
    }

    //权限检测
    public String getPermissionStatus() {
        // Appends the stored int for each entry of permissions in array order, e.g. stored 1, 0, 1
        // give "101"; absent entries add "0". An exception ends the loop and returns whatever was
        // appended so far.
        StringBuffer status = new StringBuffer();
        try {
            for (String permission : permissions){
                status.append(store.getInt(permission, 0));
            }
        } catch (Exception ex) {

        }
        return status.toString();
    }

    // 将给定键的整数值重置为 0
    public void resetIntValues(List<String> keys) {
        // A null or empty list does nothing; each listed key is overwritten with 0 rather than
        // removed.
        if (keys != null && !keys.isEmpty()) {
            for (String key : keys) {
                store.putInt(key, 0);
            }
        }
    }


    public boolean isProtoUserAgreement() {
        return store.getBoolean("proto_user_agreement", false);
    }

    public void setProtoUserAgreement(boolean protoUserAgreement) {
        store.putBoolean("proto_user_agreement", protoUserAgreement);
    }

    public void setUserAgreement(String userAgreement) {
        store.putString("__user_agreement", userAgreement);
    }

    public String getUserAgreement() {
        return store.getString("__user_agreement", null);
    }

    public boolean isEnabledDelayInitApplogSdk() {
        return store.getBoolean("enabled_delay_init_applog_sdk", true);
    }

    public void setEnabledDelayInitApplogSdk(boolean enabled) {
        store.putBoolean("enabled_delay_init_applog_sdk", enabled);
    }

    public void setUserState(int userState) {
        store.putInt("UserState", userState);
    }

    public int getUserState() {
        return store.getInt("UserState", 0);
    }

    public boolean isControlEnabled() {
        // In debug mode the stored flag is ignored and control always reads as enabled.
        if (DebugUtil.isDebugMode()) {
            return true;
        }
        return store.getBoolean("control", false);
    }

    public void setControl(boolean control) {
        store.putBoolean("control", control);
    }

    public boolean isEnabledUseReward2() {
        return store.getBoolean("enabled_use_reward2", false);
    }

    public void setEnabledUseReward2(boolean enabled) {
        store.putBoolean("enabled_use_reward2", enabled);
    }

    public boolean isEnabledCsjAttribution() {
        return store.getBoolean("enabled_csj_attribution", false);
    }

    public void setEnabledCsjAttribution(boolean enabled) {
        store.putBoolean("enabled_csj_attribution", enabled);
    }

    public boolean isEnabledFirstCsjAttribution() {
        return store.getBoolean("enabled_first_csj_attribution", false);
    }

    public void setEnabledFirstCsjAttribution(boolean enabled) {
        store.putBoolean("enabled_first_csj_attribution", enabled);
    }

    public int getAppMarkAd() {
        return store.getInt("app_mark_ad", 0);
    }

    public void incrementAppMarkAd() {
        store.putInt("app_mark_ad", getAppMarkAd() + 1);
    }

    public boolean isAdLoaded() {
        return store.getBoolean("ad_load", false);
    }

    public void setAdLoaded(boolean flag) {
        store.putBoolean("ad_load", flag);
    }

    public int getAdLoadValue() {
        return store.getInt("ad_load_value", 0);
    }

    public void setAdLoadValue(int value) {
        store.putInt("ad_load_value", value);
    }

    public int getAdComplete() {
        int adComplete = store.getInt("ad_complete", 0);
        // A negative stored value reads as 0, which adjustAdComplete relies on.
        if (adComplete > 0) {
            return adComplete;
        } else {
            return 0;
        }
    }

    public void adjustAdComplete(boolean incr) {
        // Both branches read the clamped value, so decrementing from 0 stores -1, which still
        // reads as 0, and the next increment stores 1; from a stored 2 a decrement stores 1.
        store.putInt("ad_complete", incr ? getAdComplete() + 1 : getAdComplete() - 1);
    }

    public void setAdComplete(int adComplete) {
        store.putInt("ad_complete", adComplete);
    }

    public String getRegisterTime() {
        // Memory first, then the store under the hashed key; the default passed is the field
        // itself, null on this branch, so a missing entry leaves the field null and the store is
        // asked again next time.
        return registerTime != null ? registerTime : (registerTime = store.getString(toStoreKey("register_time"), registerTime));
    }

    public void setRegisterTime(String registerTime) {
        // Writes memory and the hashed store entry together, matching how getRegisterTime reads
        // it.
        this.registerTime = registerTime;
        store.putString(toStoreKey("register_time"), registerTime);
    }

    public String getRegisterCip() {
        return store.getString("register_cip", null);
    }

    public void setRegisterCip(String registerCip) {
        store.putString("register_cip", registerCip);
    }

    public boolean isGateway() {
        return store.getBoolean("gateway", false);
    }

    public void setGateway(boolean val) {
        store.putBoolean("gateway", val);
    }

    public String getGromoreAppId() {
        return store.getString("gromore_app_id", null);
    }

    public void setGromoreAppId(String gromoreAppId) {
        store.putString("gromore_app_id", gromoreAppId);
    }

    public String getUserAgent() {
        // Filled lazily from UserAgentUtil and held only in memory, so every new process asks
        // UserAgentUtil again; a value given to setUserAgent is not persisted either.
        if (userAgent == null) {
            return userAgent = UserAgentUtil.getDefaultUserAgent();
        } else {
            return userAgent;
        }
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    //-------------------------------------------------------------
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setRegisterRealName(boolean registerRealName) {
        store.putBoolean("register_realname", registerRealName);
    }

    public boolean isRegisterRealName() {
        return store.getBoolean("register_realname", false);
    }

    public void setShowTixianchenggongUi(boolean showTixianchenggongUi) {
        store.putBoolean("show_tixianchenggong_ui", showTixianchenggongUi);
    }

    public boolean isEnabledWebhook() {
        return store.getBoolean("enabled_webhook", true);
    }

    public void setEnabledWebhook(boolean enabledWebhook) {
        store.putBoolean("enabled_webhook", enabledWebhook);
    }

    public int getRegisterTimes() {
        return store.getInt("register_times", 0);
    }

    public void incrementRegisterTimes() {
        store.putInt("register_times", getRegisterTimes() + 1);
    }


    public int getTodayOnlineTimeSeconds() {
        // The key embeds today's date formatted by DateUtil.dateFormat, so each new day starts a
        // fresh counter at 0; nothing in this class removes earlier days' entries.
        return store.getInt("TodayOnLineTimeSeconds" + DateUtil.dateFormat.format(new Date()), 0);
    }

    public int getTodayOnlineMinutes() {
        // Integer division, e.g. 125 seconds gives 2 minutes.
        return getTodayOnlineTimeSeconds() / 60;
    }

    public void incrementTodayOnlineTime() {
        // Adds exactly one second per call, so the total matches real online time only if the
        // caller invokes this once per elapsed second.
        String keyName = "TodayOnLineTimeSeconds" + DateUtil.dateFormat.format(new Date());
        int dayOnline = getTodayOnlineTimeSeconds();
        store.putInt(keyName, ++dayOnline);
    }

    public int getUseReward2Number() {
        return store.getInt("use_reward2_number", 0);
    }

    public void setUseReward2Number(int useReward2Number) {
        store.putInt("use_reward2_number", useReward2Number);
    }

    public boolean isEnabledLog() {
        return store.getBoolean("enabled_log", false);
    }

    public void setEnabledLog(boolean enabledLog) {
        store.putBoolean("enabled_log", enabledLog);
    }

    public boolean isEnabledAd10() {
        return store.getBoolean("enabled_ad_10", true);
    }

    public void setEnabledAd10(boolean flag) {
        store.putBoolean("enabled_ad_10", flag);
    }

    public void markTodaySetAdLoad() {
        // Same date-keyed scheme as the online counter, with the date as prefix, so
        // isSetAdLoadToday turns false again when the date changes.
        String keyName = DateUtil.dateFormat.format(new Date()) + "_set_ad_load";
        store.putBoolean(keyName, true);
    }

    public boolean isSetAdLoadToday() {
        return store.getBoolean(DateUtil.dateFormat.format(new Date()) + "_set_ad_load", false);
    }

    public int getRandomId() {
        // Picks a value in 0..999 once and persists it; -1 marks absent, which nextInt(1000) can
        // never return.
        int randomId = store.getInt("randomid", -1);
        if (randomId == -1) {
            randomId = new Random().nextInt(1000);
            store.putInt("randomid", randomId);
        }
        return randomId;
    }

    /**
     * The activity references and pendingValue are set by callers, held only in memory, and kept
     * until a setter replaces them.
     */
    public Activity currentActivity;
    public Cocos2dxActivity cocosActivity;
    public String pendingValue;

    public String getPendingValue() {
        return pendingValue;
    }

    public void setPendingValue(String pendingValue) {
        this.pendingValue = pendingValue;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Cocos2dxActivity getCocosActivity() {
        return cocosActivity;
    }

    public void setCocosActivity(Cocos2dxActivity cocosActivity) {
        this.cocosActivity = cocosActivity;
    }

    public String getDeviceInfo() {
        // Builds four bracketed groups joined by " | ": app (package, version code, channel,
        // random id, first-use time), device (brand, model, SDK level, flag string, codes),
        // identifiers, and the default tag. getRandomId, getActiveTime, getPrInfo and getUdid may
        // create and persist values on first use, so this call can write to the store. Any
        // exception returns an empty string.
        try {
            String deviceInfo = AppConfigManager.getInstance().getContext().getPackageName() + "," + AppInfo.getInstance().getVersionCode() + ",sv=2," + AppConfigManager.getInstance().getChannelId() + ",r=" + getRandomId() + ",t=" + getActiveTime();
            String deviceInfo2 = DeviceUtils.getInstance().getBrand() + "," + DeviceUtils.getInstance().getModel() + "," + Build.VERSION.SDK_INT + "," + getPrInfo() + "," + getTdPmCode();
            // The android id here comes from DeviceUtils directly, bypassing the cached
            // getAndroidId path.
            String deviceInfo3 = DeviceUtils.getInstance().getAndroidId() + "," + DeviceUtils.getInstance().getMac() + "," + DeviceUtils.getInstance().getImei() + "," + getOaid() + "," + getUdid() + "," + getTdid() + "," + getDefaultString();
            String deviceInfo4 = getDefaultTag();
            return " | [" + deviceInfo + "] | [" + deviceInfo2 + "] | [" + deviceInfo3 + "] | [" + deviceInfo4 + "]";
        } catch (Exception ex) {
            return "";
        }
    }

    public String buildReportJson() {
        // Flat JSON report with the same create-on-first-use side effects as getDeviceInfo.
        // "report" joins getPrInfo and getTdPmCode, e.g. "0:0:0:1:-1:-1" on a device with no codes
        // stored. Any exception is printed and an empty string returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_root", RootUtil.isRooted());
            jsonObject.put("imei", DeviceUtils.getInstance().getImei());
            jsonObject.put("mac", DeviceUtils.getInstance().getMac());
            jsonObject.put("is_emulator", DeviceUtils.getInstance().isEmulator());
            jsonObject.put("channel", AppConfigManager.getInstance().getChannelId());
            jsonObject.put("carrier", DeviceUtils.getInstance().getCarrier());
            jsonObject.put("net", NetworkUtil.getNetworkType().name());
            // Build.VERSION.SDK is the API level as a string, sent alongside SDK_INT as a number.
            jsonObject.put("android_ver", Build.VERSION.SDK);
            jsonObject.put("android_sdk", Build.VERSION.SDK_INT);
            jsonObject.put("brand", DeviceUtils.getInstance().getBrand());
            jsonObject.put("model", DeviceUtils.getInstance().getModel());
            jsonObject.put("version_code", AppInfo.getInstance().getVersionCode());
            jsonObject.put("version_name", AppInfo.getInstance().getVersionName());
            jsonObject.put("package_name", AppConfigManager.getInstance().getContext().getPackageName());
            jsonObject.put("os", "android");
            jsonObject.put("android_id", DeviceUtils.getInstance().getAndroidId());
            jsonObject.put("permission", AppConfigManager.getInstance().getPermissionStatus());
            jsonObject.put("oaid", AppConfigManager.getInstance().getOaid());
            // System.nanoTime only orders calls within one process; it is not wall-clock time.
            jsonObject.put("timer", System.nanoTime() + "");
            jsonObject.put("phoneid", AppConfigManager.getInstance().getUserId());
            jsonObject.put("udid", AppConfigManager.getInstance().getUdid() + "");
            jsonObject.put("tdid", AppConfigManager.getInstance().getTdid() + "");
            jsonObject.put("report", AppConfigManager.getInstance().getPrInfo() + ":" + AppConfigManager.getInstance().getTdPmCode());
            jsonObject.put("sdk_version", "" + 2);

            return jsonObject.toString();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return "";
    }


}
