/*
 * Shows a single banner in a container the caller supplies. init only stores the activity and ad
 * id. Each showAd empties the container, destroys any earlier banner, adds a new view and loads
 * it, while its listener forwards errors, exposure, close and click to the callback. release
 * destroys the current banner.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.listener.BannerCallBack;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerYLHManager implements IBanner {

    private Activity activity;
    private String adId;
    private UnifiedBannerView unifiedBannerView;

    @Override
    public void init(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void showAd(ViewGroup container, BannerCallBack callBack) {
        // Cleared first so the container holds only the new banner, even if it held other views.
        container.removeAllViews();

        // Destroying the earlier view before replacing the field keeps just one live banner per
        // manager.
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
            unifiedBannerView = null;
        }

        unifiedBannerView = getBanner(callBack);
        container.addView(unifiedBannerView);

        // The load starts after the view is attached, so the banner appears in the container when
        // it arrives.
        unifiedBannerView.loadAD();
    }

    @Override
    public void release() {
        activity = null;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
            unifiedBannerView = null;
        }
    }

    private UnifiedBannerView getBanner(BannerCallBack bannerCallBack) {
        return new UnifiedBannerView(activity, adId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // The numeric error code is turned into a string to fit the callback's signature.
                if (bannerCallBack != null)
                    bannerCallBack.onBannerError(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {}

            @Override
            public void onADExposure() {
                // Exposure is the only event that marks the banner as shown, so it fires both
                // opened and show, in that order.
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerOpened();
                    bannerCallBack.onBannerShow();
                }
            }

            @Override
            public void onADClosed() {
                if (bannerCallBack != null) bannerCallBack.onBannerClosed();
            }

            @Override
            public void onADClicked() {
                if (bannerCallBack != null) bannerCallBack.onBannerClicked();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
    }


}
