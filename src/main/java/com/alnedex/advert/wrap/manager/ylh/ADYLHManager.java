/*
 * Builds the wrappers for one ad network, each from an activity and an ad id, and returns them
 * through the shared interfaces. Every method creates a new wrapper and calls its init before
 * returning it. The reward and table wrappers start loading inside init, as does the feed wrapper.
 * The banner and splash wrappers only store their arguments until showAd.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;
import com.alnedex.advert.wrap.manager.AdManagerFactory;

public class ADYLHManager implements AdManagerFactory {

    @Override
    public IRewardVideo initRewardVideo(Activity activity, String adId, VideoLoadCallBack loadCallback) {
        // A new wrapper per call, so two calls with the same id load two separate ads.
        IRewardVideo rewardVideo=new RewardYLHManager();
        rewardVideo.init(activity,adId,loadCallback);
        return rewardVideo;
    }

    @Override
    public ITableVideo initTableVideo(Activity activity, String adId, VideoLoadCallBack loadCallback) {
        ITableVideo tableVideo=new TableYLHManager();
        tableVideo.init(activity,adId,loadCallback);
        return tableVideo;
    }

    @Override
    public IFeed initFeed(Activity activity, String adId) {
        IFeed feed=new FeedYLHManager();
        feed.init(activity,adId);
        return feed;
    }

    @Override
    public IBanner initBanner(Activity activity, String adId) {

        IBanner banner=new BannerYLHManager();
        banner.init(activity,adId);
        return banner;
    }

    @Override
    public ISplash initSplash(Activity activity, String adId) {

        ISplash splash=new SplashYLHManager();
        splash.init(activity,adId);
        return splash;
    }

}
