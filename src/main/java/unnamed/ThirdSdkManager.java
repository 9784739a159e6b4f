/*
 * Eager singleton that starts the third-party SDKs in a fixed order. UMeng is configured first
 * with AppConfigManager's key and channel, then the application requests the OAID and the device
 * token.
 */
package unnamed;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the third-party SDKs: UMeng with the stored key and channel, then asks for the OAID and
 * the device token.
 */
public class ThirdSdkManager {
    private static final ThirdSdkManager instance = new ThirdSdkManager();

    public static ThirdSdkManager getInstance() {
        return instance;
    }

    public void init(SdkApplication application) {
        AppConfigManager config = AppConfigManager.getInstance();
        UMConfigure.init(application, config.getUmengAppKey(), config.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, null);
        application.getUmengOaid();
        application.initAliyunDeviceToken();
    }
}
