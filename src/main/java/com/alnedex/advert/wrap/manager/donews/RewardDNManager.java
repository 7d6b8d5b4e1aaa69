/*
 * Wraps a DoNews reward video in a preload-and-show flow. init stores the activity, position id
 * and load callback and starts loading. loadAd destroys any earlier ad object and requests a new
 * one. Its listener sets canShow on load, clears isLoading on show or error, records ecpm from
 * status events and starts the next load on close. showAd plays a ready ad on the UI thread, or
 * schedules a load and returns false.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;

import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DnUnionBean;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

public class RewardDNManager implements IRewardVideo {

    // 激励广告对象
    private Activity activity;
    private DoNewsAdNative doNewsAdNative;
    private String adId;
    /**
     * True from a successful load until the UI-thread task posted by showAd starts playing the ad.
     */
    private boolean canShow = false;
    private VideoCallBack videoCallBack;
    private VideoLoadCallBack loadCallBack;
    /**
     * Set when a request starts and cleared only in onAdShow or onAdError, so it stays true after
     * a successful load, and loadAd calls return at once until the ad shows.
     */
    private boolean isLoading = false;
    /**
     * Last ecpm reported by a status event; it is not reset when a new load starts.
     */
    private double ecpm;

    @Override
    public void init(Activity context, String adId, VideoLoadCallBack loadCallBack) {
        this.activity = context;
        this.adId = adId;
        this.loadCallBack = loadCallBack;
        loadAd();
    }

    @Override
    public void loadAd() {
        if (activity == null) return;
        if (isLoading) return;
        isLoading = true;
        //激励广告
        DoNewsAD doNewsRewardvideoAD = new DoNewsAD.Builder()
                .setPositionId(adId) //广告位id
                .setOrientation(1) //设置横向或者纵向   普通全屏广告，必须设置方向，支持横向和纵向
                .build();
        // The previous ad object is destroyed before it is replaced.
        if (doNewsAdNative != null) {
            doNewsAdNative.destroy();
        }
        doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        doNewsAdNative.loadRewardVideo(activity, doNewsRewardvideoAD, new DoNewsAdNative.RewardVideoADListener() {
            @Override
            public void onAdLoad() {
                canShow = true;
                if (loadCallBack != null) {
                    loadCallBack.onLoad();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onAdShow() {
                isLoading = false;
                if (videoCallBack != null) {
                    videoCallBack.onVideoShow();
                }
            }

            @Override
            public void onAdClose() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoClose();
                }
                // Close starts the next preload, unless release ran while the ad showed. isLoading
                // was already cleared in onAdShow, so this request goes through.
                loadAd();
            }

            @Override
            public void onAdVideoClick() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoClick();
                }
            }

            @Override
            public void onVideoComplete() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                if (videoCallBack != null) {
                    videoCallBack.onVideoReward(rewardVerify);
                }
            }

            @Override
            public void onAdError(int code, String message) {
                // A failure reaches both callbacks: loadCallBack as a load failure, and
                // videoCallBack, if a show has set one, with the code as a string.
                isLoading = false;
                if (loadCallBack != null) {
                    loadCallBack.onLoadFail();
                }
                if (videoCallBack != null) {
                    videoCallBack.onError(String.valueOf(code), message);
                }
            }

            @Override
            public void onAdStatus(int auPosition, Object unionBean) {
                if (unionBean instanceof DnUnionBean) {
                    // For example "12.5" gives 12.5, while a null or non-numeric value makes
                    // parseDouble throw and ecpm becomes 0.
                    String currentEcpm = ((DnUnionBean) unionBean).getCurrentEcpm();
                    try {
                        ecpm = Double.parseDouble(currentEcpm);
                    } catch (Exception e) {
                        ecpm = 0d;
                    }
                }
            }
        });

    }


    @Override
    public boolean showAd(VideoCallBack videoCallBack) {
        // Before init or after release, nothing is stored or scheduled and false is returned.
        if (activity != null) {
            this.videoCallBack = videoCallBack;
            if (doNewsAdNative != null && canShow) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // canShow is cleared when this task runs, not when true is returned, so a
                        // second showAd before the task runs also returns true.
                        canShow = false;
                        doNewsAdNative.showRewardAd();
                    }
                });
                return true;
            }else{
                // A missing ad triggers a load posted to the UI thread; the caller gets false and
                // can call showAd again after loadCallBack.onLoad.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
            }
        }
        return false;
    }

    @Override
    public double getEcpm() {
        return ecpm;
    }

    @Override
    public void release() {
        // Clearing the activity makes later loadAd and showAd calls return early, including the
        // reload started by a close event that has not yet arrived.
        activity = null;
        videoCallBack = null;
        loadCallBack = null;
        if(doNewsAdNative != null){
            doNewsAdNative.destroy();
            doNewsAdNative = null;
        }
    }
}
