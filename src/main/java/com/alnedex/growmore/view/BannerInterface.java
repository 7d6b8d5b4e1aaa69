/*
 * Banner events like BannerCallBack, except that the error code here is an int.
 */
package com.alnedex.growmore.view;

/**
 * Banner回调
 */
public interface BannerInterface {
    void onAdShow();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdError(int code, String message);
}
