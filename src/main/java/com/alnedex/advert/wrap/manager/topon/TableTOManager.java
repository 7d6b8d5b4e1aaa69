/*
 * Wraps one ATInterstitial so callers can preload it, show it, read its eCPM and be told about
 * load and playback events. init stores the activity, ad id and load callback and starts the first
 * load. loadAd builds a fresh ad object with a listener that forwards results to loadCallBack and
 * videoCallBack, while showAd either plays a ready ad or starts a new load. Closing an ad starts
 * the next load, and release clears the activity and callbacks so later events and loads do
 * nothing.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

/**
 * Interstitial wrapper around ATInterstitial. Each loadAd builds a new ad object. isLoading blocks
 * overlapping loads until the load succeeds or fails, the ad is shown or a video error arrives.
 */
public class TableTOManager  implements ITableVideo{

    /**
     * Null before init and after release; loadAd checks it to decide whether to load at all.
     */
    private Activity activity;
    /**
     * Replaced on every load that passes the guards, so the listener of an older object can still
     * fire while this field already points to a newer one.
     */
    public ATInterstitial mInterstitialVideoAd = null;
    private String adId;
    private VideoLoadCallBack loadCallBack;
    private VideoCallBack videoCallBack;
    private boolean isLoading;
    /**
     * Last value seen from load, show, video start, video end or close; 0.0 until the first load
     * succeeds.
     */
    private double ecpm;

    @Override
    public void init(Activity activity, String adId, VideoLoadCallBack loadCallBack) {
        this.activity = activity;
        this.adId = adId;
        this.loadCallBack = loadCallBack;

        loadAd();
    }

    @Override
    public void loadAd() {

        if (activity == null) return;
        // While a load is in flight, calls return here, so that request is not replaced.
        if (isLoading) return;

        isLoading = true;

        mInterstitialVideoAd = new ATInterstitial(activity, adId);
        mInterstitialVideoAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                isLoading = false;
                // Read from the top ad in the status after a load, so getEcpm is meaningful before
                // any show.
                ecpm=mInterstitialVideoAd.checkAdStatus().getATTopAdInfo().getEcpm();
                if (loadCallBack != null) loadCallBack.onLoad();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                isLoading = false;
                // A load failure reaches both callbacks: the load callback always, the video
                // callback only once showAd has set one.
                if (loadCallBack != null) loadCallBack.onLoadFail();

                if (videoCallBack != null)
                    videoCallBack.onError(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (videoCallBack != null) videoCallBack.onVideoClick();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                isLoading = false;
                ecpm=atAdInfo.getEcpm();
                if (videoCallBack != null) videoCallBack.onVideoShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                ecpm=atAdInfo.getEcpm();
                if (videoCallBack != null) videoCallBack.onVideoClose();
                // This queues the next ad right after close, unless release ran while it showed.
                // isLoading was already cleared in onInterstitialAdShow, so that guard does not
                // skip this call.
                loadAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                ecpm=atAdInfo.getEcpm();
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                ecpm=atAdInfo.getEcpm();
                if (videoCallBack != null) videoCallBack.onVideoComplete();
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Cleared here too, so a later showAd or close can start a new load after a
                // playback error.
                isLoading = false;
                if (videoCallBack != null)
                    videoCallBack.onError(adError.getCode(), adError.getDesc());
            }

        });
        mInterstitialVideoAd.load();
    }

    @Override
    public boolean showAd(VideoCallBack videoCallBack) {
        // Stored before the readiness check, so show, click and close events from this call, or a
        // load error after a fallback load, reach this callback.
        this.videoCallBack = videoCallBack;

        if (mInterstitialVideoAd.isAdReady()) {
            mInterstitialVideoAd.show(activity);
            return true;
        }
        // Not ready: a load starts, unless one is already running, and the caller gets false so it
        // can try again later.
        loadAd();
        return false;
    }

    @Override
    public double getEcpm() {
        return ecpm;
    }

    @Override
    public void release() {
        // The ad object is kept, but with activity null the next loadAd returns at once, and the
        // null callbacks stop events from being forwarded.
        activity = null;
        loadCallBack = null;
        videoCallBack = null;
    }
}
