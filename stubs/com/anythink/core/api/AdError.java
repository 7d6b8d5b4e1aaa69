/*
 * Stand-in for the TopOn ad SDK's error (an ad service, not served): code and description as
 * strings.
 */
package com.anythink.core.api;

import android.text.TextUtils;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The error a load for this placement ends with, or null when it can be served.
     */
    public static AdError checkPlacement(String placementId) {
        return TextUtils.isEmpty(placementId) ? new AdError("3001", "placement id is empty") : null;
    }

    /**
     * The error a show ends with when no ad is ready.
     */
    public static AdError notReady() {
        return new AdError("3002", "no ad is ready");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
