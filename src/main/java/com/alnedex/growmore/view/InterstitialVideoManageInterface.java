/*
 * Interstitial video events of the same shape as the full-screen set: no reward event, and error
 * codes are strings.
 */
package com.alnedex.growmore.view;

/**
 * 插屏视频展示回调
 */
public interface InterstitialVideoManageInterface {
    void onInterstitialVideoAdShow();

    void onInterstitialVideoAdClick();

    void onInterstitialVideoComplete();

    void onInterstitialVideoAdClosed();

    void onInterstitialVideoError(String code, String message);
}
