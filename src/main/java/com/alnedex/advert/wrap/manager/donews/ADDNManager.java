/*
 * Builds the DoNews-backed ad wrappers: each factory method creates the matching manager, calls
 * its init with the given activity and ad position id, and returns it already initialised.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;
import com.alnedex.advert.wrap.manager.AdManagerFactory;

public class ADDNManager implements AdManagerFactory {

    @Override
    public IRewardVideo initRewardVideo(Activity context, String adId, VideoLoadCallBack loadCallBack) {
        // Reward and table managers start loading inside init, so the request is already under way
        // when this returns, and loadCallBack hears the result.
        IRewardVideo iRewardVideo = new RewardDNManager();
        iRewardVideo.init(context, adId, loadCallBack);
        return iRewardVideo;
    }

    @Override
    public ITableVideo initTableVideo(Activity context, String adId, VideoLoadCallBack loadCallBack) {
        ITableVideo iTableVideo = new TableDNManager();
        iTableVideo.init(context, adId, loadCallBack);
        return iTableVideo;
    }

    @Override
    public IFeed initFeed(Activity context, String adId) {
        // Feed init also starts a load at once, while banner and splash init only store the
        // activity and id until showAd is called.
        IFeed iFeed = new FeedDNManager();
        iFeed.init(context, adId);
        return iFeed;
    }

    @Override
    public IBanner initBanner(Activity context, String adId) {
        IBanner iBanner = new BannerDNManager();
        iBanner.init(context, adId);
        return iBanner;
    }

    @Override
    public ISplash initSplash(Activity context, String adId) {
        ISplash iSplash = new SplashDNManager();
        iSplash.init(context, adId);
        return iSplash;
    }

}
