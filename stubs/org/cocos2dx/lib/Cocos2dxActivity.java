/*
 * Stand-in for the Cocos2d-x engine's activity (an engine, not served): a plain Activity for the
 * app's start to extend.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
