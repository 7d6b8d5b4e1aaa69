/*
 * Stand-in for the TopOn ad SDK's interstitial (an ad service, not served): loads answer later on
 * the main thread; a ready ad shows its video once to the end.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATFullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFail(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onNotReady(AdError error) {
        listener.onInterstitialAdVideoError(error);
    }

    @Override
    protected void onShow(ATAdInfo ad) {
        listener.onInterstitialAdShow(ad);
        listener.onInterstitialAdVideoStart(ad);
        listener.onInterstitialAdVideoEnd(ad);
        listener.onInterstitialAdClose(ad);
    }
}
