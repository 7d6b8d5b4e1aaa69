/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a banner request; keeps what its builder
 * is given.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private int bannerSize;
    private int refreshTime;
    private boolean allowShowCloseBtn;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int bannerSize) {
            slot.bannerSize = bannerSize;
            return this;
        }

        public Builder setRefreshTime(int refreshTime) {
            slot.refreshTime = refreshTime;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
