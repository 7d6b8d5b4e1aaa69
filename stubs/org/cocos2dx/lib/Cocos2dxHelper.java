/*
 * Stand-in for the Cocos2d-x engine's helper (an engine, not served): there is no GL thread
 * here, so work meant for it is posted to the main thread.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
