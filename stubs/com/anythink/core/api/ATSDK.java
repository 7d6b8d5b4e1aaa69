/*
 * Stand-in for the TopOn ad SDK's entry point (an ad service, not served): keeps what the app
 * gives it.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static Context context;
    private static String appId;
    private static String appKey;
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.context = context.getApplicationContext();
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
