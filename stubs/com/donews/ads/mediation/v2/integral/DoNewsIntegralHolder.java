/*
 * Stand-in for the DoNews SDK's integral (points) module (an ad service, not served): keeps what
 * init is given.
 */
package com.donews.ads.mediation.v2.integral;

import android.content.Context;

public class DoNewsIntegralHolder {
    private static final DoNewsIntegralHolder INSTANCE = new DoNewsIntegralHolder();
    private Context context;
    private String channel;
    private String suuid;
    private boolean enabled;

    public static DoNewsIntegralHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, String suuid, boolean enabled) {
        this.context = context;
        this.channel = channel;
        this.suuid = suuid;
        this.enabled = enabled;
    }
}
