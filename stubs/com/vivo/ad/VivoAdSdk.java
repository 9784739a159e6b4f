/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt): it only records the app id it was
 * started with, so that the app's code can run.
 */
package com.vivo.ad;

import android.app.Application;

public class VivoAdSdk {
    public static String appId;
    public static int initCount;

    public static void init(Application application, String appId) {
        VivoAdSdk.appId = appId;
        initCount++;
    }
}
