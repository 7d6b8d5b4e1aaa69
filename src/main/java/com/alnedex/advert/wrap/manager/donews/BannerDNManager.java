/*
 * Shows a DoNews banner in a caller-given container, sized to the full screen width. init only
 * stores the activity and position id. showAd builds the request on the UI thread, replaces any
 * earlier loader and forwards the SDK's close, show, click and error events to the BannerCallBack.
 * release drops the activity and destroys the current loader, after which showAd does nothing.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.belrinia.library_donews.utils.DensityUtil;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;
import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.listener.BannerCallBack;

public class BannerDNManager implements IBanner {
    private String adId;
    private Activity activity;
    /**
     * Loader from the latest showAd, kept so that the next showAd or release can destroy it.
     */
    private DoNewsAdNative nativeBanner;

    @Override
    public void init(Activity context, String adId) {
        this.adId = adId;
        this.activity = context;
    }

    @Override
    public void showAd(ViewGroup advertContainer, BannerCallBack bannerCallBack) {
        // Nothing happens before init or after release, and the callback is never called in that
        // case.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                // The banner width is requested in dp, converted from the screen width in pixels;
                // if px2dip returns 360, the banner asks for 360 dp.
                int dip = DensityUtil.px2dip(activity, width);
                DoNewsAD doNewsBannerAD = new DoNewsAD.Builder()
                        .setPositionId(adId) //广告位id
                        .setExpressViewWidth(dip) //期望模板广告view的size,单位dp
                        .setExpressViewHeight(0)
                        .setView(advertContainer)
                        .build();
                // A new loader is created on every call, and the previous one is destroyed, so
                // calling showAd twice issues two separate banner requests and keeps the last.
                if (nativeBanner != null) {
                    nativeBanner.destroy();
                }
                nativeBanner = DoNewsAdManagerHolder.get().createDoNewsAdNative();
                // Each listener method checks bannerCallBack for null, so a null callback is
                // allowed and its events are then dropped.
                nativeBanner.loadAndShowBanner(activity, doNewsBannerAD, new DoNewsAdNative.DoNewsBannerADListener() {
                    @Override
                    public void onAdClosed() {
                        if (bannerCallBack != null) {
                            bannerCallBack.onBannerClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (bannerCallBack != null) {
                            bannerCallBack.onBannerShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (bannerCallBack != null) {
                            bannerCallBack.onBannerClicked();
                        }
                    }

                    @Override
                    public void onAdExposure() {

                    }

                    @Override
                    public void onAdError(int code, String message) {
                        if (bannerCallBack != null) {
                            // The integer error code is passed on as a string, so code 5 reaches
                            // the callback as "5".
                            bannerCallBack.onBannerError(String.valueOf(code), message);
                        }
                    }

                    @Override
                    public void onAdStatus(int auPosition, Object unionBean) {

                    }
                });
            }
        });
    }

    @Override
    public void release() {
        // The activity is cleared first so that any later showAd returns at once.
        activity = null;
        if (nativeBanner != null) {
            nativeBanner.destroy();
            nativeBanner = null;
        }
    }
}
