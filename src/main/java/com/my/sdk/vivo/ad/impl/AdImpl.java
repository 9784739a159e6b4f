/*
 * Serves as both the vivo ad handler and the initializer; init passes the application and the vivo
 * app id read from AppConfigManager to VivoAdSdk.init.
 */
package com.my.sdk.vivo.ad.impl;

import android.app.Application;

import com.vivo.ad.VivoAdSdk;

import unnamed.AppConfigManager;
import unnamed.VivoAdHandler;
import unnamed.VivoInitializer;

/**
 * The vivo ad module: starts the vivo ad SDK with the stored vivo app id.
 */
public class AdImpl implements VivoAdHandler, VivoInitializer {
    @Override
    public void init(Application application) {
        VivoAdSdk.init(application, AppConfigManager.getInstance().getVivoAppId());
    }
}
