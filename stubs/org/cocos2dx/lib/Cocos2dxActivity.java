// Stand-in for the Cocos2d-x game engine's activity (not served by a registry): a plain Activity,
// only so that AppConfigManager can hold one.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * This adds nothing to Activity. The Cocos2d-x engine's Cocos2dxActivity, by contrast, loads the
 * engine's native library and sets up its GL surface view when created.
 */
public class Cocos2dxActivity extends Activity {
}
