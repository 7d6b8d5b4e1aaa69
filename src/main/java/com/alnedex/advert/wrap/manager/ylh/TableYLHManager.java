/*
 * Wraps one UnifiedInterstitialAD shown full screen so callers can preload it, show it on the UI
 * thread, read a scaled eCPM and be told about load and playback events. loadAd builds the ad with
 * a listener that forwards results to loadCallBack and videoCallBack, and init stores its
 * arguments and starts the first load. showAd shows a valid ad or starts a new load, and closing
 * an ad starts the next load through loadAd. getEcpm returns the last parsed level divided by 100.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Full-screen interstitial wrapper. Each loadAd builds a new UnifiedInterstitialAD. isLoading
 * guards until the ad is received, or an error arrives.
 */
public class TableYLHManager implements ITableVideo {

    private Activity activity;
    private UnifiedInterstitialAD unifiedInterstitialAD;

    private String adId;

    private VideoCallBack videoCallBack;
    private VideoLoadCallBack loadCallBack;

    /**
     * Also cleared on open, exposure and render failure, so a failing show does not block later
     * loads.
     */
    private boolean isLoading = false;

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

        // This returns while a load is in flight.
        if (isLoading) return;

        isLoading = true;
        // The listener reads unifiedInterstitialAD directly, so if another load replaces the field
        // it reads the newest object's level.
        unifiedInterstitialAD = new UnifiedInterstitialAD(activity, adId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Cleared here, so that showAd can load again once this ad is no longer valid.
                isLoading = false;
                try {
                    ecpm = Double.parseDouble(unifiedInterstitialAD.getECPMLevel());
                } catch (Exception e) {
                    // keep the previous ecpm
                }

                if (loadCallBack != null) loadCallBack.onLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                isLoading = false;
                if (loadCallBack != null) loadCallBack.onLoadFail();
                // A load failure reaches both callbacks; the video callback only once showAd has
                // set one.
                if (videoCallBack != null)
                    videoCallBack.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                // Cleared again on open and exposure in case onADReceive did not run for this ad.
                isLoading = false;
                if (videoCallBack != null) videoCallBack.onVideoShow();
            }

            @Override
            public void onADExposure() {
                isLoading = false;
            }

            @Override
            public void onADClicked() {
                if (videoCallBack != null) videoCallBack.onVideoClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                try {
                    ecpm = Double.parseDouble(unifiedInterstitialAD.getECPMLevel());
                } catch (Exception e) {
                    // keep the previous ecpm
                }

                if (videoCallBack != null) videoCallBack.onVideoClose();

                // isLoading was already cleared on receive, so this builds and loads a new ad
                // object.
                loadAd();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
                isLoading = false;

                // The render failure carries no error, so a fixed code and message are sent.
                if (videoCallBack != null)
                    videoCallBack.onError("-99", "unkown");
            }
        });

        unifiedInterstitialAD.loadFullScreenAD();
    }

    @Override
    public boolean showAd(VideoCallBack videoCallBack) {
        this.videoCallBack = videoCallBack;

        // Validity is checked on the current ad object; an ad that was shown or expired makes this
        // false and falls through to loadAd.
        if (unifiedInterstitialAD.isValid()) {
            // The show is posted to the UI thread, so true means it was queued, not that it has
            // appeared yet.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unifiedInterstitialAD.showFullScreenAD(activity);
                }
            });
            return true;

        }

        loadAd();
        return false;
    }

    @Override
    public double getEcpm() {
        // Divided by 100: a level of "480" gives 4.8.
        return ecpm/100;
    }

    @Override
    public void release() {
        activity = null;
        // The ad object is dropped along with the callbacks, so after release the manager takes no
        // more calls.
        unifiedInterstitialAD = null;
        videoCallBack = null;
        loadCallBack = null;
    }
}
