/*
 * Preloads an interstitial full-screen ad for one slot, shows it on request and forwards its
 * events to the caller. The constructor starts a request into loadinGmFullVideoAd. The load
 * callback notifies loadInterface or, on failure, the playback listener. showAd attaches a
 * listener only to a ready ad, and the ad that appears is kept in gmFullVideoAd. release destroys
 * both ad objects and clears every listener and the activity.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.alnedex.growmore.view.GrowMoreVideoLoadInterface;
import com.alnedex.growmore.view.InterstitialVideoManageInterface;

/**
 * Interstitial full-screen slot using the same preload, show and reload-on-close cycle. Each load
 * replaces the previous instance; a request made while one is loading is ignored.
 */
public class InterstitialVideoManageV2 {

    private Activity activity;
    private String adId;
    /**
     * Listener from the latest showAd call. It also gets load failures, which go unreported before
     * the first showAd.
     */
    private InterstitialVideoManageInterface adInterface;
    /**
     * Ad that last reported being shown; later loads leave it unchanged.
     */
    private GMInterstitialFullAd gmFullVideoAd;
    /**
     * Object of the newest request; showAd checks and shows this one.
     */
    private GMInterstitialFullAd loadinGmFullVideoAd;
    private GrowMoreVideoLoadInterface loadInterface;
    private boolean isLoading = false;
    /**
     * Destroys its ads and drops every reference it holds. Callbacks that arrive later see null
     * listeners and report nothing.
     */
    public void release(){
        this.activity = null;
        if (null != loadinGmFullVideoAd){
            loadinGmFullVideoAd.destroy();
        }
        if (null != gmFullVideoAd){
            gmFullVideoAd.destroy();
        }
        this.loadinGmFullVideoAd = null;
        this.gmFullVideoAd = null;
        this.adInterface = null;
        this.loadInterface = null;
    }
    /**
     * Loading begins at once, before any playback listener exists.
     */
    public InterstitialVideoManageV2(Activity activity, String adId, GrowMoreVideoLoadInterface loadInterface) {
        this.activity = activity;
        this.adId = adId;
        this.loadInterface = loadInterface;
        loadFullVideo();
    }

    private void loadFullVideo(){
        // Only one load runs at a time. Both the loaded and the failed callback clear the flag.
        if (isLoading){
            return;
        }
        isLoading = true;
        loadinGmFullVideoAd = new GMInterstitialFullAd(activity, adId);   //广告位id

        // Unlike the other full-screen slot, this one also sets an image size of 900 by 1600,
        // which is a 9:16 portrait shape since 900/1600 = 0.5625.
        GMAdSlotInterstitialFull gmAdSlotFullVideo = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(900, 1600)
                .setUserID("user123") //用户id,必传参数
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)//设置期望视频播放的方向,必传参数
                .build();

        loadinGmFullVideoAd.loadAd(gmAdSlotFullVideo, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // Cleared before notifying, so a later loadFullVideo from showAd or a close can
                // start.
                isLoading = false;
                if (null != loadInterface){
                    loadInterface.onVideoLoad();
                }
            }

            @Override
            public void onInterstitialFullCached() {
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // The failure goes to the playback listener, not loadInterface. The cleared flag
                // lets the next showAd retry.
                isLoading = false;
                if (null != adInterface){
                    adInterface.onInterstitialVideoError(String.valueOf(adError.code), adError.message);
                }
            }
        });
    }

    public boolean showAd(InterstitialVideoManageInterface manageInterface) {
        adInterface = manageInterface;
        // Returns true only when a ready ad was shown. Otherwise it starts a new load, unless one
        // is running, and returns false.
        if (null != loadinGmFullVideoAd && loadinGmFullVideoAd.isReady()){
            // Attached right before showing. Callbacks read adInterface when they fire, so a newer
            // showAd's listener receives these events.
            loadinGmFullVideoAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShow() {
                    // Recorded only once display is confirmed, so a failed show leaves
                    // gmFullVideoAd unchanged.
                    gmFullVideoAd = loadinGmFullVideoAd;
                    if (null != adInterface){
                        adInterface.onInterstitialVideoAdShow();
                    }
                }


                @Override
                public void onInterstitialFullClick() {
                    if (null != adInterface){
                        adInterface.onInterstitialVideoAdClick();
                    }
                }

                @Override
                public void onInterstitialFullClosed() {
                    if (null != adInterface){
                        adInterface.onInterstitialVideoAdClosed();
                    }
                    // Refill after close; the closed ad stays in gmFullVideoAd.
                    loadFullVideo();
                }

                @Override
                public void onInterstitialFullShowFail(AdError adError) {
                    if (null != adInterface){
                        adInterface.onInterstitialVideoError(String.valueOf(adError.code), adError.message);
                    }
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {

                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onVideoComplete() {
                    if (null != adInterface){
                        adInterface.onInterstitialVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (null != adInterface){
                        // No SDK error object exists here, so a fixed code string and message are
                        // reported.
                        adInterface.onInterstitialVideoError("-99", "onVideoError");
                    }
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
            // Readiness was checked above, and showing uses the stored activity.
            loadinGmFullVideoAd.showAd(activity);
            return true;
        }else {
            // A not-ready ad is discarded here in favour of a new request, but a pending one is
            // left to finish.
            loadFullVideo();
            return false;

        }
    }


    /**
     * Null until an ad first appears, and again after release.
     */
    public GMInterstitialFullAd getGmFullVideoAd(){
        return gmFullVideoAd;

    }
}
