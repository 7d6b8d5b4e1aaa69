/*
 * Stand-in for the GroMore ad SDK's user segment settings (an ad service, not served): keeps
 * the user id that the app hands it.
 */
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
