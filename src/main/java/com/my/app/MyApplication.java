package com.my.app;

import unnamed.SdkApplication;

/**
 * The app's Application, named in AndroidManifest.xml.
 */
public class MyApplication extends SdkApplication {
}
