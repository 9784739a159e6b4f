/*
 * Holds the shared state of an ad request: the calling Activity, a code id, device and SDK
 * identifiers, integer-keyed extras, optional user data and an event listener. The constructor
 * fills the identifiers and extras from utility calls, and the setters can overwrite them
 * afterwards.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;

public abstract class BaseAdRequest {
    public String deviceId;
    public String sdkVersion;
    public AdEventListener listener;
    public Activity activity;
    /**
     * This empty map is replaced in the constructor by the result of AdSlotUtil.getExtras().
     */
    public HashMap<Integer, String> extras = new HashMap<>();
    public String userData;
    public String codeId;

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public BaseAdRequest(Activity activity, String codeId, AdConfig config) {
        this.activity = activity;

        this.codeId = codeId;
        this.deviceId = AppInfoUtil.getDeviceId();
        this.sdkVersion = AppInfoUtil.getSdkVersion();
        this.extras = AdSlotUtil.getExtras();

    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    /**
     * Forwards the event only to the listener set at the moment of the call. With no listener set,
     * the event is dropped silently.
     */
    public void notifyListener(AdEvent event) {
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
