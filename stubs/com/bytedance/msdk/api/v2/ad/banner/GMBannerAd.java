/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a banner. Once loaded it hands back a
 * placeholder view, which reports shown when the app puts it on a window.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd<GMBannerAdListener> {
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(() -> {
            bannerView = placeholder(() -> {
                if (take()) {
                    report(GMBannerAdListener::onAdShow);
                }
            });
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
