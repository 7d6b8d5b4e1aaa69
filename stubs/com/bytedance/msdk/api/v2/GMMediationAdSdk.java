/*
 * Stand-in for the GroMore ad SDK's entry point (an ad service, not served): keeps what the
 * app gives it.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    private static Context context;
    private static String appId;
    private static String appName;
    private static boolean debug;
    private static GMConfigUserInfoForSegment userInfoForSegment;

    public static void initialize(Context context, String appId, String appName, boolean debug) {
        GMMediationAdSdk.context = context;
        GMMediationAdSdk.appId = appId;
        GMMediationAdSdk.appName = appName;
        GMMediationAdSdk.debug = debug;
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        userInfoForSegment = userInfo;
    }

    public static GMConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfoForSegment;
    }
}
