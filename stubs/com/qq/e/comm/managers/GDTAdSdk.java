/*
 * Stand-in for the YLH (优量汇) ad SDK's entry point (an ad service, not served): keeps what the
 * app gives it, and holds the price level its ads report.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /**
     * Price level (eCPM, in cents) that every ad reports from its load on.
     */
    public static int ECPM_LEVEL = 0;

    private static Context context;
    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.context = context;
        GDTAdSdk.appId = appId;
    }
}
