/*
 * Reward video lifecycle: init with a VideoLoadCallBack for load results, loadAd, showAd returning
 * whether it could show, getEcpm for the loaded ad, release.
 */
package com.alnedex.advert.wrap.inter;

import android.app.Activity;

import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

/**
 * 激励视频
 */
public interface IRewardVideo {
    void init(Activity activity, String adSlotId, VideoLoadCallBack loadCallBack);

    void loadAd();

    boolean showAd(VideoCallBack videoCallBack);

    double getEcpm();

    void release();
}
