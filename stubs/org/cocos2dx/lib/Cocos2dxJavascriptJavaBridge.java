/*
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge (an engine, not served): there is no JS
 * engine here, so each script is written to the log instead of being run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
