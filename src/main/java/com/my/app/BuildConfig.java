package com.my.app;

/**
 * The app's build settings, read by SdkApplication.checkConfig through reflection.
 */
public final class BuildConfig {
    public static final String CHANNEL_ID = "main";
    public static final String UMENG_APP_KEY = "5f0a1b2c3d4e5f6a7b8c9d0e";
    public static final String WECHAT_APPID = "wx0000000000000001";
    public static final String WECHAT_APPSECRET = "0123456789abcdef0123456789abcdef";
    public static final String MCH_APPID = "1600000001";
    public static final String APP_CODE = "program";
    public static final String GROMORE_APPID = "5000001";
    public static final String GROMORE_SPLASH_REVEAL_ALL_THE_DETAILS_APP_ID = "5000002";
    public static final String GROMORE_SPLASH_REVEAL_ALL_THE_DETAILS_AD_UNIT_ID = "887000001";
    public static final String REWARDED_VIDEO_ADUNIT_ID = "102000001";
    public static final String INTERSTITIAL_ADUNIT_ID = "102000002";
    public static final String FULL_SCREEN_VIDEO_ADUNIT_ID = "102000003";
    public static final String SPLASH_ADUNIT_ID = "102000004";
    public static final String NATIVE_ADUNIT_ID = "102000005";
    public static final String REWARDED_VIDEO_ADUNIT_ID_2 = "102000011";
    public static final String REWARDED_VIDEO_2_1 = "102000021";
    public static final String REWARDED_VIDEO_2_2 = "102000022";
    public static final String INTERSTITIAL_ADUNIT_ID_2_1 = "102000121";
    public static final String INTERSTITIAL_ADUNIT_ID_2_2 = "102000122";
    public static final String VIVO_APPID = "vivo0001";
    public static final String APP_LOG_SDK_APP_ID = "400001";
    public static final String USER_AGREEMENT = "http://localhost/user_agreement.html";
    public static final String PRIVACY_POLICY = "http://localhost/privacy_policy.html";
    public static final String ALIYUN_APPKEY = "aliyun0001";
    public static final String GATEWAY = "true";
    public static final String LOG_OUT = "true";
}
