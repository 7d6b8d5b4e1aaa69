/*
 * Loads a banner ad for one slot into a container the caller supplies and forwards banner events
 * to a listener. Each loadBannerAd call destroys the previous banner, attaches the event listener
 * and requests a new one. On success, the container is emptied and the banner view is moved into
 * it. Nothing loads until loadBannerAd is called.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.alnedex.growmore.view.BannerInterface;

public class BannerManage {

    private Activity activity;
    private String adId;
    /**
     * May be null; every callback checks it before use.
     */
    private final BannerInterface bannerInterface;
    /**
     * Receives the banner view; its existing children are removed on each successful load.
     */
    private ViewGroup showView;
    /**
     * Current banner object, destroyed and replaced on the next load.
     */
    private GMBannerAd mTTBannerViewAd;
    public BannerManage(Activity activity, String adId, ViewGroup showView, BannerInterface bannerInterface) {
        this.activity = activity;
        this.adId = adId;
        this.showView = showView;
        this.bannerInterface = bannerInterface;
    }

    public void loadBannerAd(){
        // Each call destroys the previous ad instance and creates a fresh one.
        if (null != mTTBannerViewAd){
            mTTBannerViewAd.destroy();
        }
        mTTBannerViewAd = new GMBannerAd(activity, adId);

        // The listener is attached before the load request is made.
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {

            @Override
            public void onAdOpened() {
                if (null != bannerInterface){
                    bannerInterface.onAdOpened();
                }
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                if (null != bannerInterface){
                    bannerInterface.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (null != bannerInterface){
                    bannerInterface.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (null != bannerInterface){
                    bannerInterface.onAdShow();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (null != bannerInterface){
                    bannerInterface.onAdError(adError.code, adError.message);
                }
            }
        });

        GMAdSlotBanner gmAdSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(-1)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .build();

        mTTBannerViewAd.loadAd(gmAdSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The container is cleared even when no banner view comes back, so such a load
                // still leaves it empty.
                showView.removeAllViews();
                View bannerView = mTTBannerViewAd.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //把banner广告加到容器中
                //保证banner之前没有父容器
                ViewParent parent = bannerView.getParent();
                // A view can have only one parent, and adding one that is still attached elsewhere
                // throws, so it is detached first.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bannerView);
                }
                showView.addView(bannerView);
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Load failures and show failures both reach onAdError with the SDK's numeric
                // code.
                if (null != bannerInterface){
                    bannerInterface.onAdError(adError.code, adError.message);
                }
            }
        });
    }
}
