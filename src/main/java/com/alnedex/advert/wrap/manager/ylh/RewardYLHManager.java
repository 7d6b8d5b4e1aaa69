/*
 * Wraps one RewardVideoAD so callers can preload a rewarded video, show it, learn whether the
 * reward was earned and read a scaled eCPM. loadAd builds the ad and its listener, and isLoading
 * stays set from that call until the ad is shown, an error arrives or release runs. isReady marks
 * a loaded ad that has not finished or closed yet, and canReward records whether onReward fired
 * during the current showing. On close the reward flag and close event are reported, then the same
 * ad object loads again.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class RewardYLHManager implements IRewardVideo {

    private Activity activity;
    private RewardVideoAD rewardVideoAD;
    private String adId;
    /**
     * Set by onADLoad, cleared by video complete, close, error and release; showAd needs it to be
     * true.
     */
    private boolean isReady = false;
    /**
     * Reset on each load and show, so a reward from an earlier showing is not reported for this
     * one.
     */
    private boolean canReward = false;
    private VideoCallBack videoCallBack;
    private VideoLoadCallBack loadCallBack;

    private boolean isLoading = false;
    private double ecpm;

    @Override
    public void init(Activity activity, String adId, VideoLoadCallBack loadCallback) {
        this.activity = activity;
        this.adId = adId;
        this.loadCallBack = loadCallback;
        loadAd();
    }

    @Override
    public void loadAd() {
        // isLoading is not cleared on a successful load, so calls between load and show return
        // here and do not replace a ready ad.
        if (isLoading) return;

        isLoading = true;
        rewardVideoAD = new RewardVideoAD(activity, adId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // A new ad starts with no reward earned.
                canReward = false;
                isReady = true;
                try {
                    // The level comes back as a string; parsing it keeps ecpm numeric for getEcpm.
                    ecpm = Double.parseDouble(rewardVideoAD.getECPMLevel());
                } catch (Exception e) {
                    // keep the previous ecpm
                }

                if (loadCallBack != null) loadCallBack.onLoad();
            }

            @Override
            public void onVideoCached() { }

            @Override
            public void onADShow() {
                canReward = false;
                isLoading = false;
                if (videoCallBack != null) videoCallBack.onVideoShow();
            }

            @Override
            public void onADExpose() { }

            @Override
            public void onReward(Map<String, Object> map) {
                // Only records the reward; it is reported once, at close.
                canReward = true;
            }

            @Override
            public void onADClick() {
                if (videoCallBack != null) videoCallBack.onVideoClick();
            }

            @Override
            public void onVideoComplete() {
                isReady = false;
                if (videoCallBack != null) videoCallBack.onVideoComplete();
            }

            @Override
            public void onADClose() {
                // Cleared so showAd does not replay a closed ad before the next load finishes.
                isReady = false;
                try {
                    ecpm = Double.parseDouble(rewardVideoAD.getECPMLevel());
                } catch (Exception e) {
                    // keep the previous ecpm
                }

                if (videoCallBack != null) {
                    // Reward comes first, so the caller knows the outcome before it handles the
                    // close.
                    videoCallBack.onVideoReward(canReward);
                    videoCallBack.onVideoClose();
                }

                // The next ad is loaded on the existing RewardVideoAD rather than through loadAd,
                // so no new ad object is built here. After release there is none, so none loads.
                if (rewardVideoAD != null) rewardVideoAD.loadAD();
            }

            @Override
            public void onError(AdError adError) {
                // Both flags are cleared, so the next showAd falls through to loadAd and starts a
                // new request.
                isLoading = false;
                isReady = false;

                if (loadCallBack != null) loadCallBack.onLoadFail();

                if (videoCallBack != null) videoCallBack.onError(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            }
        });

        rewardVideoAD.loadAD();
    }

    @Override
    public boolean showAd(VideoCallBack videoCallBack) {
        this.videoCallBack = videoCallBack;

        // only show a loaded ad that has not been shown yet
        if (isReady && !rewardVideoAD.hasShown()) {
            rewardVideoAD.showAD();
            return true;
        }
        loadAd();
        return false;
    }

    @Override
    public double getEcpm() {
        // The stored value is divided by 100: a level of "250" gives 2.5.
        return ecpm/100;
    }

    @Override
    public void release() {
        activity = null;
        rewardVideoAD = null;
        isReady = false;
        // Cleared along with the ad, so the loading state does not carry over past release.
        isLoading = false;
        videoCallBack = null;
        loadCallBack = null;
    }
}
