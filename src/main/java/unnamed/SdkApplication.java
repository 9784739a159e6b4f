/*
 * Android Application base class that, on startup, loads build-time settings into AppConfigManager
 * and runs several SDK initializers. In the main process it also tracks live activities and reacts
 * when selected ad activities resume. onCreate fills the configuration first: checkConfig reads
 * fields of the app's BuildConfig class by reflection before the ad pre-init and vivo init run.
 * init3Sdk, initAliyunDeviceToken and getUmengOaid wait for callers. init3Sdk guards its one-time
 * initializers with a flag, so later calls only re-run initSdk3 and the vivo handler. The static
 * instance is set in onCreate and returned by getInstance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.sdk.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

public abstract class SdkApplication extends Application {

    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate; stays null until the platform has created the application.
     */
    public static SdkApplication instance;

    public static boolean AdShowToast;

    public static SdkApplication getInstance() {
        return instance;
    }

    /**
     * Holds activities that have been created and not yet destroyed. The lifecycle callbacks add
     * and remove entries, and close() finishes each one.
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * Becomes true after the first init3Sdk call has run the ad, third-party and service manager
     * initializers.
     */
    private boolean init3Sdk = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // AppConfigManager gets the context here and again inside checkConfig through initMySdk.
        AppConfigManager.getInstance().initWithContext(this);

        AppHelper.init(this);

        AppInitializer.init(this);

        // Runs checkConfig, so BuildConfig values are stored in AppConfigManager before the ad
        // pre-init and initVivo below.
        initMySdk();

        AdInitManager.getInstance().preInit(this);

        initVivo();


        // The lifecycle callbacks are registered only when the current process name equals the
        // package name. Other processes of the app skip activity tracking and the ad cover.
        if (ProcessUtil.getProcessName(this).equals(getPackageName())) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                    activities.add(activity);
                }


                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // Flag A is one-shot: it is cleared on the next resumed activity of any kind.
                    // If that activity is not one of the three listed ad activity classes, no
                    // cover is shown and the flag is already gone.
                    if (AppConfigManager.getInstance().isMemoryFlagA()) {
                        AppConfigManager.getInstance().setMemoryFlagA(false);
                        if ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.qq.e.ads.PortraitADActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())) {
                            // Adds the reward float layout, sized to fill the parent, on top of
                            // the activity's content before the cover dialog appears.
                            View view = View.inflate(activity, R.layout.view_ad_reward_float, null);
                            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                                    , ViewGroup.LayoutParams.MATCH_PARENT);
                            activity.addContentView(view, layoutParams);
                            showAdCover(activity);
                        }
                    }
                    // Flag B is cleared the same way but shows only the cover dialog, without the
                    // overlay view.
                    if (AppConfigManager.getInstance().isMemoryFlagB()) {
                        AppConfigManager.getInstance().setMemoryFlagB(false);
                        if ("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.qq.e.ads.PortraitADActivity".equalsIgnoreCase(activity.getClass().getCanonicalName()) ||
                                "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity".equalsIgnoreCase(activity.getClass().getCanonicalName())) {
                            showAdCover(activity);
                        }
                    }

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    activities.remove(activity);
                }
            });
        }
    }

    /**
     * Shows a non-cancelable dialog with a transparent theme over the activity and dismisses it
     * after about 1.5 seconds. A background thread sleeps and then posts the dismiss to the main
     * thread through MainThreadHelper. If the sleep is interrupted, the stack trace is printed and
     * this code never dismisses the dialog.
     */
    public void showAdCover(@NonNull Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.Permission_Theme_Dialog_Transparent);
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    MainThreadHelper.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    /**
     * Finishes every activity currently tracked. The list shrinks only as each onActivityDestroyed
     * callback arrives.
     */
    public void close() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Has an empty body and is called from init3Sdk on every call; subclasses can override it.
     */
    public void initSdk3() {
    }

    public void initMySdk() {
        checkConfig();
    }

    /**
     * Starts the device security library with the app key read from AppConfigManager. The listener
     * stores the device token only when both the init result code and the token's own code equal
     * 10000; in every other case nothing is stored.
     */
    public void initAliyunDeviceToken() {
        SecurityDevice.getInstance().init(this, AppConfigManager.getInstance().getAliyunAppKey(), new SecurityInitListener() {
            @Override
            public void onInitFinish(int code) {
                if (10000 == code) {
                    SecurityToken securityToken = SecurityDevice.getInstance().getDeviceToken();
                    if (securityToken != null && 10000 == securityToken.code) {
                        Log.e("AliyunDevice", "getDeviceToken right, code: " + securityToken.code + "     " + securityToken.token);
                        AppConfigManager.getInstance().setAliyunDeviceToken(securityToken.token);
                    }
                }
            }
        });
    }

    /**
     * The manager initializers run only while the init3Sdk field is false. initSdk3 and the vivo
     * handler's init run on every call.
     */
    public void init3Sdk() {
        if (!init3Sdk) {
            AdInitManager.getInstance().init(this);

            ThirdSdkManager.getInstance().init(this);

            ServiceManager.getInstance().init(this);
            init3Sdk = true;
        }
        initSdk3();

        // getVIVOAd loads the implementation by reflection and caches it. When the class cannot be
        // loaded it returns null and the vivo step is skipped.
        if (getVIVOAd() != null) {
            getVIVOAd().init(this);
        }


    }

    /**
     * Requests the OAID asynchronously and stores whatever value the callback delivers in
     * AppConfigManager.
     */
    public void getUmengOaid() {
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                AppConfigManager.getInstance().setOaid(oaid);
            }
        });
    }


    /**
     * Copies BuildConfig values into AppConfigManager. Required fields are read unconditionally,
     * and optional ones only after hasOwnProperty confirms they exist and are non-null.
     */
    private void checkConfig() {
        try {
            AppConfigManager.getInstance().initWithContext(this);
            String BUILD_CONFIG_CLASS = "com.my.app.BuildConfig";
            // 获取 BuildConfig 类对象
            Class<?> buildConfigClass = Class.forName(BUILD_CONFIG_CLASS);
            // 获取并遍历 BuildConfig 类中的所有字段
            for (Field field : buildConfigClass.getFields()) {
                // 获取字段的名称和值
                String fieldName = field.getName();
                // 不在日志中输出 AppSecret 的值
                Object fieldValue = "WECHAT_APPSECRET".equals(fieldName) ? "***" : field.get(null);
                AppLog.log(TAG, fieldName + " : " + fieldValue);
            }

            // Required fields: a missing field or a null value throws here, which skips every
            // setting after it, while settings already made stay applied.
            String channelId = buildConfigClass.getField("CHANNEL_ID").get(null).toString();
            AppConfigManager.getInstance().setChannelId(channelId);
            String umengAppKey = buildConfigClass.getField("UMENG_APP_KEY").get(null).toString();
            AppConfigManager.getInstance().setUmengAppKey(umengAppKey);
            String wechatAppId = buildConfigClass.getField("WECHAT_APPID").get(null).toString();
            AppConfigManager.getInstance().setWechatAppId(wechatAppId);
            String wechatAppSecret = buildConfigClass.getField("WECHAT_APPSECRET").get(null).toString();
            AppConfigManager.getInstance().setWechatSecret(wechatAppSecret);
            String mchAppId = buildConfigClass.getField("MCH_APPID").get(null).toString();
            AppConfigManager.getInstance().setMchAppId(mchAppId);
            String appCode = buildConfigClass.getField("APP_CODE").get(null).toString();
            AppConfigManager.getInstance().setAppCode(appCode);

            String gromoreAppId = buildConfigClass.getField("GROMORE_APPID").get(null).toString();
            AppConfigManager.getInstance().setGromoreAppId(gromoreAppId);
            String pangleAppId = buildConfigClass.getField("GROMORE_SPLASH_REVEAL_ALL_THE_DETAILS_APP_ID").get(null).toString();
            AppConfigManager.getInstance().setPangleAppId(pangleAppId);
            String pangleSplashLocalAdUnitId = buildConfigClass.getField("GROMORE_SPLASH_REVEAL_ALL_THE_DETAILS_AD_UNIT_ID").get(null).toString();
            AppConfigManager.getInstance().setPangleSplashLocalAdUnitId(pangleSplashLocalAdUnitId);
            String rewardedVideo = buildConfigClass.getField("REWARDED_VIDEO_ADUNIT_ID").get(null).toString();
            AppConfigManager.getInstance().setAdUnitId(AdUnitType.REWARDED_VIDEO, rewardedVideo);
            String interstitial = buildConfigClass.getField("INTERSTITIAL_ADUNIT_ID").get(null).toString();
            AppConfigManager.getInstance().setAdUnitId(AdUnitType.INTERSTITIAL, interstitial);
            // INTERSTITIALFULL reuses the INTERSTITIAL_ADUNIT_ID value.
            AppConfigManager.getInstance().setAdUnitId(AdUnitType.INTERSTITIALFULL, buildConfigClass.getField("INTERSTITIAL_ADUNIT_ID").get(null).toString());

            String fullScreenVideo = buildConfigClass.getField("FULL_SCREEN_VIDEO_ADUNIT_ID").get(null).toString();
            AppConfigManager.getInstance().setAdUnitId(AdUnitType.FULL_SCREEN_VIDEO, fullScreenVideo);

            String splash = buildConfigClass.getField("SPLASH_ADUNIT_ID").get(null).toString();
            AppConfigManager.getInstance().setAdUnitId(AdUnitType.SPLASH, splash);

            AppConfigManager.getInstance().setAppLogAppId(buildConfigClass.getField("APP_LOG_SDK_APP_ID").get(null).toString());
            AppConfigManager.getInstance().setUserAgreement(buildConfigClass.getField("USER_AGREEMENT").get(null).toString());
            String privacyPolicy = buildConfigClass.getField("PRIVACY_POLICY").get(null).toString();
            AppConfigManager.getInstance().setPrivacyPolicy(privacyPolicy);

            AppConfigManager.getInstance().setAliyunAppKey(buildConfigClass.getField("ALIYUN_APPKEY").get(null).toString());

            String gateway = buildConfigClass.getField("GATEWAY").get(null).toString();
            // Boolean.valueOf gives true only for the text true, ignoring case; any other text,
            // such as 1, gives false.
            AppConfigManager.getInstance().setGateway(Boolean.valueOf(gateway));
            String logOut = buildConfigClass.getField("LOG_OUT").get(null).toString();
            AppConfigManager.getInstance().setEnabledLog(Boolean.valueOf(logOut));


            // Optional fields are read only when present and non-null, so builds without them
            // leave those settings untouched.
            if (hasOwnProperty(buildConfigClass, "REWARDED_VIDEO_ADUNIT_ID_2")) {
                AppConfigManager.getInstance().setAdUnitId2(AdUnitType.REWARDED_VIDEO, buildConfigClass.getField("REWARDED_VIDEO_ADUNIT_ID_2").get(null).toString());
            }
            if (hasOwnProperty(buildConfigClass, "VIVO_APPID")) {
                AppConfigManager.getInstance().setVivoAppId(buildConfigClass.getField("VIVO_APPID").get(null).toString());
            }
            if (hasOwnProperty(buildConfigClass, "NATIVE_ADUNIT_ID")) {
                String nativeAdUnitId = buildConfigClass.getField("NATIVE_ADUNIT_ID").get(null).toString();
                AppConfigManager.getInstance().setAdUnitId(AdUnitType.NATIVE, nativeAdUnitId);
            }

            if (hasOwnProperty(buildConfigClass, "REWARDED_VIDEO_2_1")) {
                AppConfigManager.getInstance().setAdUnitId21(AdUnitType.REWARDED_VIDEO, buildConfigClass.getField("REWARDED_VIDEO_2_1").get(null).toString());
            }
            if (hasOwnProperty(buildConfigClass, "REWARDED_VIDEO_2_2")) {
                AppConfigManager.getInstance().setAdUnitId22(AdUnitType.REWARDED_VIDEO, buildConfigClass.getField("REWARDED_VIDEO_2_2").get(null).toString());
            }
            if (hasOwnProperty(buildConfigClass, "INTERSTITIAL_ADUNIT_ID_2_1")) {
                AppConfigManager.getInstance().setAdUnitId21(AdUnitType.INTERSTITIALFULL, buildConfigClass.getField("INTERSTITIAL_ADUNIT_ID_2_1").get(null).toString());
            }
            if (hasOwnProperty(buildConfigClass, "INTERSTITIAL_ADUNIT_ID_2_2")) {
                AppConfigManager.getInstance().setAdUnitId22(AdUnitType.INTERSTITIALFULL, buildConfigClass.getField("INTERSTITIAL_ADUNIT_ID_2_2").get(null).toString());
            }
        } catch (Exception e) {
            // The failure is reported once with the exception message and not rethrown, so
            // onCreate continues with the next initializer.
            AppHelper.reportError("初始化配置失败" + e.getMessage());
        }
    }

    /**
     * 检查 Class 是否具有特定名称的字段，并且该字段的值是否设置（是否被赋值）。
     *
     * @param clazz     要检查的 Class 对象
     * @param fieldName 要检查的字段名称
     * @return 如果 Class 具有指定名称的字段，并且该字段的值已设置（不为 null），则返回 true；否则返回 false
     */
    public boolean hasOwnProperty(Class<?> clazz, String fieldName) {
        // 如果 clazz 为 null，则返回 false
        if (clazz == null) {
            return false;
        }

        try {
            // 通过反射获取指定名称的字段值
            Field field = clazz.getField(fieldName);
            // get(null) reads a static field; for an instance field it throws, and the catch
            // returns false.
            Object fieldValue = field.get(null);

            // 如果字段的值不为 null，则返回 true
            return fieldValue != null;
        } catch (Exception e) {
            // 如果获取字段值的过程中出现异常，则返回 false
            return false;
        }
    }


    /**
     * Cached handler; it stays null when the implementation class cannot be loaded, so the
     * reflective lookup is retried on each call.
     */
    private VivoAdHandler vivoAd = null;

    private VivoAdHandler getVIVOAd() {
        if (vivoAd != null) {
            return vivoAd;
        }
        try {
            Class<?> clazz = Class.forName("com.my.sdk.vivo.ad.impl.AdImpl");
            // newInstance needs an accessible no-argument constructor. Any failure, including a
            // failed cast, is swallowed and leaves vivoAd null.
            vivoAd = (VivoAdHandler) clazz.newInstance();
        } catch (Exception e) {
        }
        return vivoAd;
    }

    private void initVivo() {
        VivoInitializer initializer = VivoProvider.getInitializer();
        // When VivoProvider gives no initializer, the vivo step is skipped.
        if (initializer != null) {
            initializer.init(this);
        }
    }
}
