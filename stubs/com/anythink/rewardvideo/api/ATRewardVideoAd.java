/*
 * Stand-in for the TopOn ad SDK's rewarded video (an ad service, not served): loads answer later
 * on the main thread; a ready ad plays once to the end, earning its reward.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATFullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFail(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onNotReady(AdError error) {
        listener.onRewardedVideoAdPlayFailed(error, new ATAdInfo());
    }

    @Override
    protected void onShow(ATAdInfo ad) {
        // Start, reward, end, close.
        listener.onRewardedVideoAdPlayStart(ad);
        listener.onReward(ad);
        listener.onRewardedVideoAdPlayEnd(ad);
        listener.onRewardedVideoAdClosed(ad);
    }
}
