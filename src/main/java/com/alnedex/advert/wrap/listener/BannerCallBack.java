/*
 * Banner events from show to close; errors carry a string code and a message.
 */
package com.alnedex.advert.wrap.listener;

/**
 * 底部广告回调
 */
public interface BannerCallBack {
    void onBannerShow();

    void onBannerOpened();

    void onBannerClicked();

    void onBannerClosed();

    void onBannerError(String code, String message);
}
