/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): a full-screen video. Watched to the end it
 * reports shown, complete and closed.
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd<GMFullVideoAdListener> {

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        load(() -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        }, callback::onFullVideoLoadFail);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        show(l -> {
            l.onFullVideoAdShow();
            l.onVideoComplete();
            l.onFullVideoAdClosed();
        }, GMFullVideoAdListener::onFullVideoAdShowFail);
    }
}
