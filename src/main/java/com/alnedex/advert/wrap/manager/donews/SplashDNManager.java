/*
 * Loads and shows a DoNews splash ad directly into the container given to showAd, forwarding show,
 * click, dismissal and error events to the SplashCallBack. init only stores the activity and
 * position id. Each showAd builds a new request and a new ad object that is not kept, so release
 * has nothing to destroy and only clears the activity.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.view.ViewGroup;

import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.listener.SplashCallBack;

public class SplashDNManager implements ISplash {
    private String adId;
    private Activity activity;


    @Override
    public void init(Activity context, String adId) {
        this.adId = adId;
        this.activity = context;
    }

    @Override
    public void showAd(ViewGroup advertContainer, SplashCallBack splashCallBack) {
        DoNewsAD splashAD = new DoNewsAD.Builder()
                .setPositionId(adId) //广告位id
                .setView(advertContainer) //需要擦除的View
                .setTimeOut(5000)
                .build();
        // A fresh ad object is made on each call, so showing twice makes two separate requests.
        DoNewsAdNative mSplashAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        mSplashAdNative.loadAndShowSplash(activity, splashAD, new DoNewsAdNative.SplashListener() {
            @Override
            public void onAdLoad() {

            }

            @Override
            public void onAdShow() {
                if (splashCallBack != null) {
                    splashCallBack.onSplashShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (splashCallBack != null) {
                    splashCallBack.onSplashClick();
                }
            }

            @Override
            public void onAdDismissed() {
                if (splashCallBack != null) {
                    // Every dismissal reports onSplashSkip and then onSplashDismiss, in that
                    // order.
                    splashCallBack.onSplashSkip();
                    splashCallBack.onSplashDismiss();
                }
            }

            @Override
            public void onAdExposure() {

            }

            @Override
            public void onAdError(int code, String message) {
                if (splashCallBack != null) {
                    // The integer error code reaches the callback as a string; with a null
                    // callback every event is dropped.
                    splashCallBack.onError(String.valueOf(code), message);
                }
            }

            @Override
            public void onAdStatus(int auPosition, Object unionBean) {

            }
        });
    }

    @Override
    public void release() {
        activity = null;
    }
}
