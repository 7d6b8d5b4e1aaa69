/*
 * A factory that builds one ad wrapper per call for each ad format: reward video, table video,
 * feed, banner and splash. Each method creates a new instance, calls its init with the activity
 * and slot id, and returns it, so the caller gets a wrapper already bound to its slot. The two
 * video formats also receive the load callback. For reward video and feed, init also starts the
 * first load, while banner and splash only store their arguments.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;
import com.alnedex.advert.wrap.manager.AdManagerFactory;

public class ADGMManager implements AdManagerFactory {

    @Override
    public IRewardVideo initRewardVideo(Activity activity, String adSlotId, VideoLoadCallBack loadCallBack) {
        // Nothing is cached, so two calls with the same slot id give two independent wrappers,
        // each running its own load.
        IRewardVideo rewardInter = new RewardGMManager();
        rewardInter.init(activity, adSlotId, loadCallBack);
        return rewardInter;
    }

    @Override
    public ITableVideo initTableVideo(Activity activity, String adSlotId, VideoLoadCallBack loadCallBack) {

        ITableVideo tableVideoInter = new TableGMManager();
        tableVideoInter.init(activity, adSlotId, loadCallBack);
        return tableVideoInter;
    }

    @Override
    public IFeed initFeed(Activity activity, String adSlotId) {
        IFeed feedInter = new FeedGMManager();
        feedInter.init(activity, adSlotId);
        return feedInter;

    }

    @Override
    public IBanner initBanner(Activity activity, String adSlotId) {
        IBanner bannerInter = new BannerGMManager();
        bannerInter.init(activity, adSlotId);
        return bannerInter;
    }

    @Override
    public ISplash initSplash(Activity activity, String adSlotId) {
        ISplash splashInter = new SplashGMManager();
        splashInter.init(activity, adSlotId);
        return splashInter;
    }

}
