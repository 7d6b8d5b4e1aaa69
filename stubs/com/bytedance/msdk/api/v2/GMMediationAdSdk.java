/*
 * Stand-in for the GroMore ad SDK's entry point (an ad service, not served): keeps what the
 * app gives it.
 */
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {
    private static GMConfigUserInfoForSegment userInfoForSegment;

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        userInfoForSegment = userInfo;
    }

    public static GMConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfoForSegment;
    }
}
