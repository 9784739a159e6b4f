package com.qq.e.ads;

import android.app.Activity;

/** Test activity whose canonical name is one of the reward-ad activities SdkApplication covers. */
public class PortraitADActivity extends Activity {
}
