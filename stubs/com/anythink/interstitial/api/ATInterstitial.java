/*
 * Stand-in for the TopOn ad SDK's interstitial (an ad service, not served): loads answer later on
 * the main thread; a ready ad shows its video once to the end.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    // The loaded ad, null until a load succeeds and again once it has shown.
    private ATAdInfo readyAd;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            AdError error = AdError.checkPlacement(placementId);
            if (error == null) {
                readyAd = new ATAdInfo();
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAd);
    }

    public void show(Activity activity) {
        final ATAdInfo ad = readyAd;
        readyAd = null;
        handler.post(() -> {
            if (ad == null) {
                listener.onInterstitialAdVideoError(AdError.notReady());
                return;
            }
            listener.onInterstitialAdShow(ad);
            listener.onInterstitialAdVideoStart(ad);
            listener.onInterstitialAdVideoEnd(ad);
            listener.onInterstitialAdClose(ad);
        });
    }
}
