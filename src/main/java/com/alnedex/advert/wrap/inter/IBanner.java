/*
 * Banner ad lifecycle: init with an activity and slot id, showAd into a container reporting
 * through BannerCallBack, then release.
 */
package com.alnedex.advert.wrap.inter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.listener.BannerCallBack;

/**
 * 底部广告
 */
public interface IBanner {
    void init(Activity activity, String adSlotId);

    void showAd(ViewGroup containerView, BannerCallBack bannerCallBack);

    void release();
}
