/*
 * Stand-in for the TopOn ad SDK's rewarded video (an ad service, not served): loads answer later
 * on the main thread; a ready ad plays once to the end, earning its reward.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    // The loaded ad, null until a load succeeds and again once it has shown.
    private ATAdInfo readyAd;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            AdError error = AdError.checkPlacement(placementId);
            if (error != null) {
                listener.onRewardedVideoAdFailed(error);
                return;
            }
            readyAd = new ATAdInfo();
            listener.onRewardedVideoAdLoaded();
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
                listener.onRewardedVideoAdPlayFailed(AdError.notReady(), new ATAdInfo());
                return;
            }
            // A viewer who watches to the end: start, reward, end, close.
            listener.onRewardedVideoAdPlayStart(ad);
            listener.onReward(ad);
            listener.onRewardedVideoAdPlayEnd(ad);
            listener.onRewardedVideoAdClosed(ad);
        });
    }
}
