/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a rewarded video request; keeps what its
 * builder is given.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/**
 * Muting, reward name and amount, custom data, user and orientation sit in private fields that
 * nothing reads, so unlike the real SDK they change nothing a load or show reports.
 */
public class GMAdSlotRewardVideo {
    private boolean muted;
    private GMAdSlotGDTOption gdtOption;
    private GMAdSlotBaiduOption baiduOption;
    private Map<String, String> customData;
    private String rewardName;
    private int rewardAmount;
    private String userId;
    private int orientation;
    /** Nothing gives the request a linked id, so it stays null. */
    private String linkedId;

    public String getLinkedId() {
        return linkedId;
    }

    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            slot.customData = customData;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
