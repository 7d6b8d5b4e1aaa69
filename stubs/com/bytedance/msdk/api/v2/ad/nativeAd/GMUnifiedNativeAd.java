/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a native ad request. A load hands back
 * as many ads as the slot asks for.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd<Void> {
    private final List<GMNativeAd> ads = new ArrayList<>();

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        load(() -> {
            List<GMNativeAd> loaded = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                loaded.add(new GMNativeAd(context, adUnitId, adSlot.getWidth(), adSlot.getHeight()));
            }
            ads.addAll(loaded);
            callback.onAdLoaded(loaded);
        }, callback::onAdLoadedFail);
    }

    @Override
    public void destroy() {
        super.destroy();
        for (GMNativeAd ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }
}
