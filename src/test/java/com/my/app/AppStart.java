/*
 * Smoke test run under Robolectric. It prints the application class, then the channel, UMeng key,
 * each AdUnitType's unit id and the device info from AppConfigManager. It asserts nothing, so it
 * fails only when one of these calls throws.
 */
package com.my.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdUnitType;
import unnamed.AppConfigManager;

/**
 * The app's start under Robolectric: the host creates MyApplication from the manifest; this
 * prints what the app stored. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        AppConfigManager config = AppConfigManager.getInstance();
        System.out.println("channel: " + config.getChannelId());
        System.out.println("umeng key: " + config.getUmengAppKey());
        for (AdUnitType type : AdUnitType.values()) {
            System.out.println("ad unit " + type + ": " + config.getAdUnitId(type));
        }
        System.out.println("device info: " + config.getDeviceInfo());
    }
}
