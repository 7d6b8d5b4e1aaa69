/*
 * Wraps the mediation SDK's banner ad behind IBanner. init only stores the activity and slot id.
 * Each showAd builds a new GMBannerAd, forwards its interaction events to the caller's
 * BannerCallBack and loads it, then places the loaded banner view into the given container. The
 * latest ad is kept so that the next showAd or release can destroy it. The callback may be null,
 * and every forwarding checks for that.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.listener.BannerCallBack;

public class BannerGMManager implements IBanner {
    private Activity activity;
    private String adId;

    /**
     * Holds only the most recent banner; it is null before the first showAd and after release.
     */
    private GMBannerAd mTTBannerViewAd;


    @Override
    public void init(Activity activity, String adSlotId) {
        this.activity = activity;
        this.adId = adSlotId;
    }


    @Override
    public void showAd(ViewGroup viewGroup, final BannerCallBack bannerCallBack) {

        // The banner of an earlier showAd is destroyed before it is replaced.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        mTTBannerViewAd = new GMBannerAd(activity, adId);

        //设置Banner广告交互回调
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerOpened();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerClicked();
                }

            }

            @Override
            public void onAdShow() {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerShow();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (bannerCallBack != null) {
                    // The numeric SDK code is passed on as text; for example, code 20005 becomes
                    // "20005".
                    bannerCallBack.onBannerError(String.valueOf(adError.code), adError.message);
                }
            }
        });

        // The same fixed slot settings are used for every showAd; only the slot id varies between
        // wrappers.
        GMAdSlotBanner gmAdSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(-1)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true).build();
        mTTBannerViewAd.loadAd(gmAdSlotBanner, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // The container is cleared first so it holds only this banner. If the view turns
                // out to be null, the container stays empty and no callback fires.
                viewGroup.removeAllViews();
                View bannerView = mTTBannerViewAd.getBannerView();
                if (bannerView == null) {
                    return;
                }
                // A view still attached to another parent would make addView throw
                // IllegalStateException, so it is detached first.
                ViewParent viewParent = bannerView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(bannerView);
                }
                //把Banner View 添加到容器中
                viewGroup.addView(bannerView);
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Load failures and show failures both arrive as onBannerError, so the callback
                // alone cannot tell them apart.
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerError(String.valueOf(adError.code), adError.message);
                }
            }
        });
    }


    @Override
    public void release() {
        // Destroys the current banner; the views already added to the caller's container are not
        // removed here.
        activity = null;
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        mTTBannerViewAd = null;
    }
}
