/*
 * Reports only whether a load succeeded, with no error details.
 */
package com.alnedex.advert.wrap.listener;

/**
 * 激励视频、插屏广告的加载回调
 */
public interface VideoLoadCallBack {
    void onLoad();

    void onLoadFail();
}
