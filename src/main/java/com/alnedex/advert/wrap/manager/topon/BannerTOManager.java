/*
 * Shows anythink banner ads inside a container the caller supplies. showAd removes and destroys
 * the previous banner, then creates a new view for the stored placement id that spans the display
 * width. The new view joins the container only after it loads. Listener events go to the
 * BannerCallBack. init must run first, since showAd reads the activity. release destroys the
 * current banner and drops the activity.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.listener.BannerCallBack;

/**
 * Keeps the last banner view. Every showAd destroys it and builds and loads a new one.
 */
public class BannerTOManager implements IBanner {

    private Activity activity;
    private String adId;
    /**
     * The one banner this manager owns. destroyBanner uses it to detach and destroy the old view
     * before a new one is built.
     */
    private ATBannerView bannerView;

    @Override
    public void init(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void showAd(ViewGroup viewGroup, BannerCallBack bannerCallBack) {
        // The last banner is taken out of its container and destroyed. The new view is added to
        // the container only after it loads.
        destroyBanner();
        ATBannerView banner = new ATBannerView(activity);
        bannerView = banner;
        banner.setPlacementId(adId);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        // The width is the display's pixel width, for example 1080 on a 1080x2400 screen. The
        // height wraps the content.
        int adWidth = dm.widthPixels;
        banner.setLayoutParams(new FrameLayout.LayoutParams(adWidth, FrameLayout.LayoutParams.WRAP_CONTENT));

        //set listener
        banner.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // The container is not cleared here, so any other children stay next to the
                // banner.
                viewGroup.addView(banner);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerError(adError.getCode(), adError.getDesc());
                }
                // A failed load empties the whole container, including views this manager did not
                // add.
                viewGroup.removeAllViews();
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerClicked();
                }
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerShow();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerClosed();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                if (bannerCallBack != null) {
                    // A successful auto-refresh is passed on as onBannerOpened. An auto-refresh
                    // failure uses the same error path as a load failure.
                    bannerCallBack.onBannerOpened();
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                if (bannerCallBack != null) {
                    bannerCallBack.onBannerError(adError.getCode(), adError.getDesc());
                }
            }
        });
        banner.loadAd();
    }

    @Override
    public void release() {
        destroyBanner();
        activity = null;
    }

    /**
     * Does nothing when no banner exists, so it can run on every showAd and release. The view is
     * removed from whatever parent holds it, not only from the last container.
     */
    private void destroyBanner() {
        if (bannerView == null) return;
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView.destroy();
        bannerView = null;
    }
}
