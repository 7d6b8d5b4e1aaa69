/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a splash. showAd puts a placeholder view
 * into the container; once it is on a window it reports shown, then dismisses itself.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd<GMSplashAdListener> {

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        if (!take()) {
            showFailed(GMSplashAdListener::onAdShowFail);
            return;
        }
        container.addView(placeholder(() -> {
            report(GMSplashAdListener::onAdShow);
            post(() -> report(GMSplashAdListener::onAdDismiss));
        }), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
