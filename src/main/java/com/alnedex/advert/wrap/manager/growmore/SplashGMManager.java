/*
 * Loads one splash ad per showAd call and shows it in a container. init only stores the activity
 * and slot id. showAd destroys any previous ad, creates a new GMSplashAd, forwards its lifecycle
 * events to the SplashCallBack and loads it with screen-sized image settings. It shows the ad in
 * the container as soon as loading succeeds. Load failure, load timeout and show failure all end
 * in onError, and each forwarding checks the callback for null.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.listener.SplashCallBack;

public class SplashGMManager implements ISplash {
    private Activity activity;
    private String adId;
    /**
     * Holds only the latest splash ad; it is null before the first showAd and after release.
     */
    private GMSplashAd mTTSplashAd;

    @Override
    public void init(Activity activity, String adSlotId) {
        this.activity = activity;
        this.adId = adSlotId;
    }

    @Override
    public void showAd(final ViewGroup viewGroup, final SplashCallBack splashCallBack) {

        // Every showAd call destroys and replaces mTTSplashAd, so release acts only on the latest
        // ad.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
        mTTSplashAd = new GMSplashAd(activity, adId);

        //监听开屏广告的生命周期回调
        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                if (splashCallBack != null) {
                    splashCallBack.onSplashShow();
                }

            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (splashCallBack != null) {
                    splashCallBack.onError(String.valueOf(adError.code), adError.message);
                }

            }

            @Override
            public void onAdSkip() {
                if (splashCallBack != null) {
                    splashCallBack.onSplashSkip();
                }
            }

            @Override
            public void onAdDismiss() {
                if (splashCallBack != null) {
                    splashCallBack.onSplashDismiss();
                }
            }

            @Override
            public void onAdClicked() {
                if (splashCallBack != null) {
                    splashCallBack.onSplashClick();
                }
            }
        });

        //加载开屏广告参数
        GMAdSlotSplash gmAdSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setSplashPreLoad(true)
                .setMuted(false)//是否静音
                .setVolume(1.f)
                .setTimeOut(3000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        mTTSplashAd.loadAd(gmAdSlotSplash, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                //加载成功后展示到容器中
                if (mTTSplashAd != null) {
                    mTTSplashAd.showAd(viewGroup);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                if (splashCallBack != null) {
                    splashCallBack.onError(String.valueOf(adError.code), adError.message);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (splashCallBack != null) {
                    // A timeout has no SDK error object, so a fixed code "-99" and a text message
                    // are reported instead.
                    splashCallBack.onError("-99", "load timeout");
                }
            }
        });

    }


    @Override
    public void release() {
        // Destroys the latest ad. The SplashCallBack is held only by that ad's listener and is not
        // cleared here.
        activity = null;
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
        mTTSplashAd = null;
    }
}
