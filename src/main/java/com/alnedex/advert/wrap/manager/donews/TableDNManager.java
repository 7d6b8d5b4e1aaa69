/*
 * Wraps a DoNews full-screen interstitial in the same preload-and-show flow as the reward wrapper.
 * init stores the activity, position id and load callback and starts loading. loadAd sizes the ad
 * from the screen, destroys any earlier ad object and requests a new one. Its listener manages
 * canShow and isLoading, records ecpm and preloads again on close. showAd plays a ready ad on the
 * UI thread, or starts a load and returns false.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.belrinia.library_donews.utils.DensityUtil;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DnUnionBean;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

public class TableDNManager implements ITableVideo {

    private VideoCallBack videoCallBack;
    private Activity activity;
    private String adId;
    /**
     * Because showAd does not clear this flag, a second showAd before close returns true again and
     * calls showInterstitialFullAd on the same object.
     */
    private boolean canShow;
    /**
     * Set when a request starts and cleared in onAdShow, onAdError, onAdShowFail and
     * onAdVideoError, so after a successful load further loadAd calls return at once.
     */
    private boolean isLoading;
    private DoNewsAdNative doNewsAdNative;
    private VideoLoadCallBack loadCallBack;
    /**
     * Last ecpm from a status event: 12.5 for "12.5", and 0 when the string does not parse, such
     * as null or text.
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
        //插屏广告
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The screen is measured again on every load, so a size change between loads changes the
        // requested ad size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels; // 屏幕宽度（像素）
        int height = displayMetrics.heightPixels;
        // Screen size is converted to dp and shrunk by 40 dp in width and 60 dp in height: if
        // px2dip gives 360 by 780, the request asks for 320 by 720 dp.
        int dip = DensityUtil.px2dip(activity, width);
        int dipHeight = DensityUtil.px2dip(activity, height);

        //DoNewsAD 配置
        //普通插屏广告
        DoNewsAD doNewsFullScreenAD = new DoNewsAD.Builder()
                .setPositionId(adId) //广告位id
                .setExpressViewWidth(dip - 40) //期望模板广告view的size,单位dp
                .setExpressViewHeight(dipHeight - 60) //期望模板广告view的size,单位dp
                .setUserID("User123456") //平台方用户id
                .setOrientation(1) //设置横向或者纵向   普通全屏广告，必须设置方向，支持横向和纵向
                .build();
        //普通插屏广告
        // The previous ad object is destroyed before it is replaced.
        if (doNewsAdNative != null) {
            doNewsAdNative.destroy();
        }
        doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        doNewsAdNative.loadInterstitialFullAd(activity, doNewsFullScreenAD, new DoNewsAdNative.InterstitialFullAdListener() {
            @Override
            public void onAdLoad() {
                // canShow is set before loadCallBack fires, so a showAd called from inside onLoad
                // succeeds.
                canShow = true;
                if(loadCallBack != null){
                    loadCallBack.onLoad();
                }
            }

            @Override
            public void onAdCached() {

            }

            // A load failure goes to loadCallBack, and also to videoCallBack when an earlier
            // showAd stored one; canShow is left unchanged here.
            @Override
            public void onAdError(int code, String message) {
                isLoading = false;
                if(loadCallBack != null){
                    loadCallBack.onLoadFail();
                }
                if (videoCallBack != null) {
                    videoCallBack.onError(String.valueOf(code), message);
                }
            }

            @Override
            public void onAdStatus(int auPosition, Object unionBean) {
                // Status events whose object is not a DnUnionBean leave ecpm unchanged.
                if (unionBean instanceof DnUnionBean) {
                    String currentEcpm = ((DnUnionBean) unionBean).getCurrentEcpm();
                    try {
                        ecpm = Double.parseDouble(currentEcpm);
                    } catch (Exception e) {
                        ecpm = 0d;
                    }
                }
            }

            @Override
            public void onAdShow() {
                //对应的素材开始播放
                isLoading = false;
                if (videoCallBack != null) {
                    videoCallBack.onVideoShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoClick();
                }
            }

            @Override
            public void onAdShowFail(int code, String message) {
                // The failed ad is not shown again. The next showAd loads a fresh one.
                canShow = false;
                isLoading = false;
                if (videoCallBack != null) {
                    videoCallBack.onError(String.valueOf(code), message);
                }
            }

            @Override
            public void onAdVideoError(int code, String message) {
                canShow = false;
                isLoading = false;
                if (videoCallBack != null) {
                    videoCallBack.onError(String.valueOf(code), message);
                }
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdComplete() {
                //视频播放完成
                if (videoCallBack != null) {
                    videoCallBack.onVideoComplete();
                }
            }

            @Override
            public void onAdClose() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoClose();
                }
                // canShow stays true from load until close or a show or video error, not only until
                // the show starts.
                canShow = false;
                // Preloads the next ad, unless release ran while it showed. isLoading was already
                // cleared in onAdShow.
                loadAd();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                //激励回调
                if (videoCallBack != null) {
                    videoCallBack.onVideoReward(rewardVerify);
                }
            }
        });

    }

    @Override
    public boolean showAd(VideoCallBack videoCallBack) {
        // Before init or after release, the callback is not stored and false is returned.
        if (activity != null) {
            this.videoCallBack = videoCallBack;
            if (canShow) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doNewsAdNative.showInterstitialFullAd();
                    }
                });
                return true;
            }else{
                // Unlike the reward wrapper, this load starts on the calling thread rather than
                // being posted to the UI thread; the caller gets false and can retry after
                // loadCallBack.onLoad.
                loadAd();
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
        // Clearing the activity first stops loadAd, so a close event that arrives after release
        // starts no further request.
        activity = null;
        loadCallBack = null;
        videoCallBack = null;
        if(doNewsAdNative != null){
            doNewsAdNative.destroy();
            doNewsAdNative = null;
        }
    }
}
