/*
 * A factory for the anythink-based ad managers, one per ad format. Each method creates a new
 * manager, calls its init with the given activity and ad id, and returns it. The two video formats
 * also pass on a VideoLoadCallBack for load results.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;
import com.alnedex.advert.wrap.manager.AdManagerFactory;

public class ADTOManager implements AdManagerFactory {
    @Override
    public IRewardVideo initRewardVideo(Activity activity, String adId, VideoLoadCallBack
            callBack) {
        IRewardVideo adManager = new RewardTOManager();
        adManager.init(activity, adId, callBack);
        return adManager;
    }

    @Override
    public ITableVideo initTableVideo(Activity activity, String adId, VideoLoadCallBack callBack) {
        ITableVideo adManager = new TableTOManager();
        adManager.init(activity, adId, callBack);
        return adManager;
    }

    @Override
    public IFeed initFeed(Activity activity, String adId) {
        IFeed adManager = new FeedTOManager();
        adManager.init(activity, adId);
        return adManager;
    }

    /**
     * Banner and splash managers only store the activity and id in init. Nothing is requested
     * until their showAd runs.
     */
    @Override
    public IBanner initBanner(Activity activity, String adId) {
        IBanner adManager = new BannerTOManager();
        adManager.init(activity, adId);
        return adManager;
    }

    @Override
    public ISplash initSplash(Activity activity, String adId) {
        ISplash adManager = new SplashTOManager();
        adManager.init(activity, adId);
        return adManager;
    }
}
