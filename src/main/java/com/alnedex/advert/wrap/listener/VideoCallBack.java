/*
 * Display events shared by reward and table videos; onVideoReward passes a flag with the reward
 * event.
 */
package com.alnedex.advert.wrap.listener;

/**
 * 激励视频、插屏广告的展示回调
 */
public interface VideoCallBack {
    void onVideoShow();

    void onVideoClose();

    void onVideoClick();

    void onVideoReward(boolean reward);

    void onVideoComplete();

    void onError(String code, String message);
}
