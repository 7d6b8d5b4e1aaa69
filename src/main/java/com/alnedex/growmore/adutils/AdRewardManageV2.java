/*
 * Preloads one rewarded video for an ad slot and shows it on request, forwarding load, playback
 * and reward events to the caller's listeners. The constructor starts a request, and the isLoading
 * flag admits one at a time. Its callback reports to loadInterface or, on failure, to the playback
 * listener. showAd attaches a listener only to a ready ad, the ad that appears is kept in
 * gmRewardAd, and closing it starts the next load.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.alnedex.growmore.view.AdManageInterface;
import com.alnedex.growmore.view.GrowMoreVideoLoadInterface;

import java.util.HashMap;
import java.util.Map;

public class AdRewardManageV2 {

    private Activity activity;
    private String adId;
    /**
     * Listener from the latest showAd call. Load failures are reported here as well, so a failure
     * before the first showAd reaches no listener.
     */
    private AdManageInterface adInterface;
    private GrowMoreVideoLoadInterface loadInterface;
    private   GMRewardAd gmRewardAd;
    /**
     * Object of the newest load request, which showAd checks for readiness and shows; each started
     * load replaces it.
     */
    private   GMRewardAd loadingGmRewardAd;
    private boolean isLoading = false;
    public AdRewardManageV2(Activity activity, String adId, GrowMoreVideoLoadInterface loadInterface) {
        this.activity = activity;
        this.adId = adId;
        this.loadInterface = loadInterface;
        loadVideo();
    }

    /**
     * Destroys its ads and drops every reference it holds. Callbacks that arrive later check their
     * listener for null, so they report nothing.
     */
    public void release(){
        this.activity = null;
        this.adInterface = null;
        if (null != loadingGmRewardAd){
            loadingGmRewardAd.destroy();
        }
        if (null != gmRewardAd){
            gmRewardAd.destroy();
        }
        this.loadingGmRewardAd = null;
        this.gmRewardAd = null;
        this.loadInterface   = null;
    }

    /**
     * Starts a request and returns; the outcome arrives in the callback below. A call while a
     * request is pending does nothing, so repeated misses in showAd or repeated closes do not
     * stack requests.
     */
    private void loadVideo(){
        if (isLoading){
            return;
        }
        isLoading = true;
        loadingGmRewardAd = new GMRewardAd(activity, adId);   //广告位id

        Map<String, String> localExtra = new HashMap<>();
        localExtra.put("pangle", "pangle media_extra");
        localExtra.put("gdt", "gdt custom data");
        localExtra.put("ks", "ks custom data");

        GMAdSlotRewardVideo slotRewardedVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(localExtra)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)//设置期望视频播放的方向,必传参数
                .build();

        loadingGmRewardAd.loadAd(slotRewardedVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Cleared before notifying, so the next loadVideo call, from showAd or a close, is
                // not ignored.
                isLoading = false;
                if (null != loadInterface){
                    loadInterface.onVideoLoad();
                }
            }
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failure also clears the flag, so the next showAd retries. The error goes to
                // the playback listener, not loadInterface.
                isLoading = false;
                if (null != adInterface){
                    adInterface.adError(String.valueOf(adError.code), adError.message);
                }
            }
        });
    }

    /**
     * Returns true only when the pending ad was ready and showing began. The listener is stored
     * before the readiness check, so failures of a load started here reach it.
     */
    public boolean showAd(AdManageInterface manageInterface) {
        adInterface = manageInterface;
        if (null != loadingGmRewardAd && loadingGmRewardAd.isReady()) {
            // Attached just before showing. Each callback reads adInterface when it fires, so a
            // later showAd call also redirects the events of this ad.
            loadingGmRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    // Set only when the SDK reports the ad on screen, so a failed show leaves
                    // gmRewardAd as it was.
                    gmRewardAd = loadingGmRewardAd;
                    if (null != adInterface){
                        adInterface.adShow();
                    }
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    if (null != adInterface){
                        adInterface.adError(String.valueOf(adError.code), adError.message);
                    }
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    if (null != adInterface){
                        adInterface.adReward(rewardItem.rewardVerify());
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onVideoComplete() {
                    if (null != adInterface){
                        adInterface.adComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (null != adInterface){
                        adInterface.adError("-99", "onVideoError");
                    }
                }

                @Override
                public void onRewardClick() {
                    if (null != adInterface){
                        adInterface.adClick();
                    }
                }

                @Override
                public void onRewardedAdClosed() {
                    if (null != adInterface){
                        adInterface.adClose();
                    }
                    // Refill after close; the new request replaces loadingGmRewardAd while
                    // gmRewardAd still holds the closed ad.
                    loadVideo();
                }
            });

            loadingGmRewardAd.showRewardAd(activity);
            return true;
        }else {
            loadVideo();
            return false;
        }
    }

    public GMRewardAd getGmRewardAd(){
        return gmRewardAd;

    }
}
