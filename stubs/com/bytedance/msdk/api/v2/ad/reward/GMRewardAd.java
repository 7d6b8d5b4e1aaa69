/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a rewarded video. Watched to the end it
 * reports shown, reward, complete and closed.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd<GMRewardedAdListener> {
    private GMAdSlotRewardVideo adSlot;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        this.adSlot = adSlot;
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        show(l -> {
            l.onRewardedAdShow();
            l.onRewardVerify(new RewardItem(true));
            l.onVideoComplete();
            l.onRewardedAdClosed();
        }, GMRewardedAdListener::onRewardedAdShowFail);
    }

    public GMAdSlotRewardVideo getAdSlot() {
        return adSlot;
    }
}
