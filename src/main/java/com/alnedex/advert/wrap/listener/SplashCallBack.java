/*
 * Splash events; skip and dismiss are separate events, and errors arrive through onError.
 */
package com.alnedex.advert.wrap.listener;

/**
 * 闪屏广告回调
 */
public interface SplashCallBack {
    void onSplashShow();

    void onSplashClick();

    void onSplashSkip();

    void onSplashDismiss();

    void onError(String code, String message);
}
