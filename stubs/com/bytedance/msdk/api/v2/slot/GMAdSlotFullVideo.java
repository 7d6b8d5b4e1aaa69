/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a full-screen video request; keeps what
 * its builder is given.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotFullVideo {
    private GMAdSlotGDTOption gdtOption;
    private GMAdSlotBaiduOption baiduOption;
    private String userId;
    private int orientation;

    public static class Builder {
        private final GMAdSlotFullVideo slot = new GMAdSlotFullVideo();

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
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

        public GMAdSlotFullVideo build() {
            return slot;
        }
    }
}
