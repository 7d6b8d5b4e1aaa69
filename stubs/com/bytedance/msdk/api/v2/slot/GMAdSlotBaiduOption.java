/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): the Baidu network's slot options, of
 * which the app sets none.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
