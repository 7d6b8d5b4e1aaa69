/*
 * Splash ad lifecycle: init with an activity and slot id, showAd into a container with
 * SplashCallBack events, then release.
 */
package com.alnedex.advert.wrap.inter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.listener.SplashCallBack;

/**
 * 闪屏广告
 */
public interface ISplash {
    void init(Activity activity, String adSlotId);

    void showAd(ViewGroup containerView, SplashCallBack splashCallBack);

    void release();
}
