/*
 * Stand-in for the YLH ad SDK's rewarded video (an ad service, not served): answers on the main
 * thread; a shown ad plays through to its reward, end and close, and shows only once.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.FullScreenAD;

import java.util.HashMap;

public class RewardVideoAD extends FullScreenAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAD() {
        load(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        }, listener::onError);
    }

    public void showAD() {
        show(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        }, listener::onError);
    }
}
