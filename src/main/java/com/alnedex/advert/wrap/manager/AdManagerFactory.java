package com.alnedex.advert.wrap.manager;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

/**
 * One factory per ad platform: each method builds the platform's ad and binds it to the activity.
 */
public interface AdManagerFactory {
    IRewardVideo initRewardVideo(Activity activity, String adSlotId, VideoLoadCallBack loadCallBack);

    ITableVideo initTableVideo(Activity activity, String adSlotId, VideoLoadCallBack loadCallBack);

    IFeed initFeed(Activity activity, String adSlotId);

    IBanner initBanner(Activity activity, String adSlotId);

    ISplash initSplash(Activity activity, String adSlotId);
}
