/*
 * Preloads a full-screen video ad for one slot and shows it when asked, passing SDK events on to
 * the caller. The constructor starts the first load into loadingGmFullVideoAd. showAd attaches the
 * playback listener only when that object is ready, and closing the ad triggers the next load. The
 * object that appeared is kept in gmFullVideoAd for getGmFullVideoAd, and release destroys both
 * objects and drops the listeners.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.alnedex.growmore.view.FullVideoManageInterface;
import com.alnedex.growmore.view.GrowMoreVideoLoadInterface;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Full-screen video slot with the same load, show and reload cycle as the rewarded one. As there,
 * a loadFullVideo call made while a request is loading is ignored.
 */
public class FullVideoManageV2 {

    private Activity activity;
    private String adId;
    /**
     * Listener from the latest showAd call. It also receives load failures, which go unreported
     * before the first showAd.
     */
    private FullVideoManageInterface adInterface;
    /**
     * Ad that last reported being shown; later loads leave it unchanged.
     */
    private GMFullVideoAd gmFullVideoAd;
    /**
     * Object of the newest request; showAd checks and shows this one.
     */
    private GMFullVideoAd loadingGmFullVideoAd;
    private Queue<TTFullScreenVideoAd> queue = new LinkedList<>();
    private GrowMoreVideoLoadInterface loadInterface;
    private boolean isLoading = false;
    /**
     * Loading begins at once, before any playback listener exists.
     */
    public FullVideoManageV2(Activity activity, String adId, GrowMoreVideoLoadInterface loadInterface) {
        this.activity = activity;
        this.adId = adId;
        this.loadInterface = loadInterface;
        loadFullVideo();
    }

    /**
     * Destroys its ads and drops every reference it holds. Later callbacks check their listener
     * for null and report nothing.
     */
    public void release(){
        this.activity = null;
        if (null != loadingGmFullVideoAd){
            loadingGmFullVideoAd.destroy();
        }
        if (null != gmFullVideoAd){
            gmFullVideoAd.destroy();
        }
        this.loadingGmFullVideoAd = null;
        this.gmFullVideoAd = null;
        this.adInterface = null;
        this.loadInterface = null;
    }

    private void loadFullVideo(){
        // Only one load runs at a time. Both the loaded and the failed callback clear the flag.
        if (isLoading){
            return;
        }
        isLoading = true;
        loadingGmFullVideoAd = new GMFullVideoAd(activity, adId);   //广告位id

        // Portrait slot with a fixed user id. Unlike the rewarded slot, it carries no reward name,
        // reward amount or custom data.
        GMAdSlotFullVideo gmAdSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("user123") //用户id,必传参数
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)//设置期望视频播放的方向,必传参数
                .build();

        loadingGmFullVideoAd.loadAd(gmAdSlotFullVideo, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
                // Cleared before notifying, so a later loadFullVideo, from showAd or a close, can
                // start a new request.
                isLoading = false;
                if (null != loadInterface){
                    loadInterface.onVideoLoad();
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A failed load reports to the playback listener, not loadInterface, and the next
                // showAd retries.
                isLoading = false;
                if (null != adInterface){
                    adInterface.onFullVideoError(String.valueOf(adError.code), adError.message);
                }
            }

            @Override
            public void onFullVideoCached() {

            }
        });
    }

    /**
     * Returns true only if an ad was ready and showing started. Otherwise it starts a fresh load,
     * unless one is running, and returns false.
     */
    public boolean showAd(FullVideoManageInterface manageInterface) {
        adInterface = manageInterface;
        if (null != loadingGmFullVideoAd && loadingGmFullVideoAd.isReady()){
            // Attached right before showing. Each callback reads adInterface when it fires, so a
            // newer showAd's listener also receives this ad's events.
            loadingGmFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    // Recorded only when the SDK confirms display, so a failed show leaves
                    // gmFullVideoAd unchanged.
                    gmFullVideoAd = loadingGmFullVideoAd;
                    if (null != adInterface){
                        adInterface.onFullVideoAdShow();
                    }
                }

                @Override
                public void onFullVideoAdShowFail(AdError adError) {
                    if (null != adInterface){
                        adInterface.onFullVideoError(String.valueOf(adError.code), adError.message);
                    }
                }

                @Override
                public void onFullVideoAdClick() {
                    if (null != adInterface){
                        adInterface.onFullVideoAdClick();
                    }
                }

                @Override
                public void onFullVideoAdClosed() {
                    if (null != adInterface){
                        adInterface.onFullVideoAdClosed();
                    }
                    // Refill after close. The new request replaces loadingGmFullVideoAd, while
                    // gmFullVideoAd keeps the closed ad.
                    loadFullVideo();
                }

                @Override
                public void onVideoComplete() {
                    if (null != adInterface){
                        adInterface.onFullVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    if (null != adInterface){
                        // No SDK error object exists here, so a fixed code string and message are
                        // reported.
                        adInterface.onFullVideoError("-99", "onVideoError");
                    }
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {

                }

                @Override
                public void onSkippedVideo() {
                }
            });
            loadingGmFullVideoAd.showFullAd(activity);
            return true;
        }else {
            // When nothing is ready, this requests a new ad, but a pending one is left to finish.
            loadFullVideo();
            return false;
        }
    }

    /**
     * Null until an ad first appears, and again after release.
     */
    public GMFullVideoAd getGmFullVideoAd(){
        return gmFullVideoAd;
    }
}
