/*
 * Stand-in for the DoNews ad SDK's entry point (an ad service, not served): keeps what init is
 * given and makes the ad loaders.
 */
package com.donews.ads.mediation.v2.api;

import android.content.Context;

public class DoNewsAdManagerHolder {
    private static final DoNewsAdManagerHolder INSTANCE = new DoNewsAdManagerHolder();
    private static Context context;
    private static String appId;

    public static void init(Context context, String appId) {
        DoNewsAdManagerHolder.context = context;
        DoNewsAdManagerHolder.appId = appId;
    }

    public static DoNewsAdManagerHolder get() {
        return INSTANCE;
    }

    public DoNewsAdNative createDoNewsAdNative() {
        return new DoNewsAdNative();
    }
}
