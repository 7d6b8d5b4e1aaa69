/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): the YLH network's slot options, of
 * which the app sets none.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
