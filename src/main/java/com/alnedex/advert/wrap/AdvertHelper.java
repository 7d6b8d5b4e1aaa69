/*
 * Static entry points that create ad instances for an activity and show them, gated by the global
 * switch in AdvertManager. When ads are off, init methods do nothing, show methods fire the
 * caller's show and then close or skip callbacks at once, and eCPM getters return 0. When ads are
 * on, instances come from AdvertManager's factory using its ad ids and are stored per activity in
 * AdvertActivityLifecycleImp. Feed, reward and table ads must be initialised first and are then
 * shown for the active registered activity, while splash and banner create their instance on first
 * show for the given activity. Video callbacks are wrapped so AdvertInterceptor sees start, click,
 * close and failure events, and closes are counted through AdvertDataHelper before the caller is
 * told.
 */
package com.alnedex.advert.wrap;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.intercept.AdvertInterceptor;
import com.alnedex.advert.wrap.listener.BannerCallBack;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.advert.wrap.listener.SplashCallBack;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

public class AdvertHelper {

    /**
     * 初始化信息流
     */
    public static void initFeed(Activity activity) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) return;
        // An existing feed for this activity is kept and the factory is not called again.
        if (AdvertActivityLifecycleImp.INSTANCE.getFeedInstance(activity) != null) return;
        IFeed feed = AdvertManager.getManagerFactory().initFeed(activity, AdvertManager.FEED_AD_ID);
        AdvertActivityLifecycleImp.INSTANCE.putFeedInstance(activity, feed);
    }

    /**
     * 显示信息流
     */
    public static boolean showFeed(ViewGroup containerView, FeedCallBack feedCallBack) {
        // With ads off, the caller sees a show and a successful render with no ad at all, and the
        // method reports true.
        if (!AdvertManager.isShowAd()) {
            if (feedCallBack != null) {
                feedCallBack.onFeedShow();
                feedCallBack.onFeedRenderSuccess();
            }
            return true;
        }
        // Uses the feed of the registered activity in front, not the container's. initFeed must
        // have run for that activity, or feed is null.
        IFeed feed = AdvertActivityLifecycleImp.INSTANCE.getFeedInstance();
        return feed.show(containerView, feedCallBack);
    }

    /**
     * 初始化激励视频
     */
    public static void initRewardVideo(Activity activity) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) return;
        // An existing reward video for this activity is kept, and the factory and its load
        // callback are not created again.
        if (AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance(activity) != null) return;
        // The load callback passes only success on to AdvertManager's global LoadCallBack, which
        // is read when the load finishes rather than now; load failures are ignored.
        IRewardVideo rewardVideo = AdvertManager.getManagerFactory().initRewardVideo(activity, AdvertManager.REWARD_AD_ID, new VideoLoadCallBack() {
            @Override
            public void onLoad() {
                if (AdvertManager.getLoadCallBack() != null) {
                    AdvertManager.getLoadCallBack().onRewardVideoLoad();
                }
            }

            @Override
            public void onLoadFail() {

            }
        });
        AdvertActivityLifecycleImp.INSTANCE.putRewardInstance(activity, rewardVideo);
    }

    /**
     * 显示激励视频
     */
    public static boolean showRewardVideo(VideoCallBack callBack) {
        // Passes no view creator, so when ads are on any creator left from an earlier call is
        // cleared.
        return showRewardVideo(callBack, null);
    }

    public static boolean showRewardVideo(VideoCallBack callBack, RewardActivityViewCreator activityViewCreator) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) {
            if (callBack != null) {
                callBack.onVideoShow();
                callBack.onVideoClose();
            }
            return true;
        }
        // Stored globally before showAd so it is set while the ad plays; onVideoClose clears it
        // again.
        AdvertManager.setRewardActivityViewCreator(activityViewCreator);
        // initRewardVideo must have run for the registered activity in front, or this is null.
        IRewardVideo rewardVideo = AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance();
        // The wrapper makes the caller's callback optional: every event is forwarded only when
        // callBack is non-null.
        return rewardVideo.showAd(new VideoCallBack() {
            @Override
            public void onVideoShow() {
                AdvertInterceptor.INSTANCE.onRewardStart();
                if (callBack != null) {
                    callBack.onVideoShow();
                }
            }

            @Override
            public void onVideoClose() {
                // Order on close: the interceptor, then clearing the creator, then counting the
                // close, then reporting the new total to the global listener, then the caller.
                // Because the count goes up first, the very first close reports 1.
                AdvertInterceptor.INSTANCE.onRewardComplete();
                AdvertManager.setRewardActivityViewCreator(null);
                AdvertDataHelper.addRewardCount();
                if (AdvertManager.getCloseCallBack() != null) {
                    int count = AdvertDataHelper.getRewardCount();
                    AdvertManager.getCloseCallBack().onRewardVideoClose(count);
                }
                if (callBack != null) {
                    callBack.onVideoClose();
                }
            }

            @Override
            public void onVideoClick() {
                AdvertInterceptor.INSTANCE.onRewardClick();
                if (callBack != null) {
                    callBack.onVideoClick();
                }
            }

            @Override
            public void onVideoReward(boolean reward) {
                if (callBack != null) {
                    callBack.onVideoReward(reward);
                }
            }

            @Override
            public void onVideoComplete() {
                if (callBack != null) {
                    callBack.onVideoComplete();
                }
            }

            @Override
            public void onError(String code, String message) {
                // An error is reported to the interceptor as a failure and is not counted as a
                // close.
                AdvertInterceptor.INSTANCE.onRewardFail();
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }
        });
    }

    public static double getRewardVideoEcpm() {
        // With ads on, this needs a reward instance for the active registered activity.
        if (!AdvertManager.isShowAd()) return 0;
        return AdvertActivityLifecycleImp.INSTANCE.getRewardVideoInstance().getEcpm();
    }

    /**
     * 初始化插屏广告
     */
    public static void initTableVideo(Activity activity) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) return;
        // Same reuse rule as initRewardVideo; successful loads report to onTableVideoLoad instead.
        if (AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance(activity) != null) return;
        ITableVideo tableVideo = AdvertManager.getManagerFactory().initTableVideo(activity, AdvertManager.TABLE_AD_ID, new VideoLoadCallBack() {
            @Override
            public void onLoad() {
                if (AdvertManager.getLoadCallBack() != null) {
                    AdvertManager.getLoadCallBack().onTableVideoLoad();
                }
            }

            @Override
            public void onLoadFail() {

            }
        });
        AdvertActivityLifecycleImp.INSTANCE.putTableInstance(activity, tableVideo);
    }

    /**
     * 显示插屏广告
     */
    public static boolean showTableVideo(VideoCallBack callBack) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) {
            if (callBack != null) {
                callBack.onVideoShow();
                callBack.onVideoClose();
            }
            return true;
        }
        // initTableVideo must have run for the registered activity in front, or this is null.
        ITableVideo tableVideo = AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance();
        // Mirrors the reward wrapper, but it leaves the view creator alone, ignores reward events
        // and counts closes under the table counter.
        return tableVideo.showAd(new VideoCallBack() {
            @Override
            public void onVideoShow() {
                AdvertInterceptor.INSTANCE.onTableStart();
                if (callBack != null) {
                    callBack.onVideoShow();
                }
            }

            @Override
            public void onVideoClose() {
                AdvertInterceptor.INSTANCE.onTableClose();
                AdvertDataHelper.addTableCount();
                if (AdvertManager.getCloseCallBack() != null) {
                    int count = AdvertDataHelper.getTableCount();
                    AdvertManager.getCloseCallBack().onTableVideoClose(count);
                }
                if (callBack != null) {
                    callBack.onVideoClose();
                }
            }

            @Override
            public void onVideoClick() {
                AdvertInterceptor.INSTANCE.onTableClick();
                if (callBack != null) {
                    callBack.onVideoClick();
                }
            }

            @Override
            public void onVideoReward(boolean reward) {

            }

            @Override
            public void onVideoComplete() {
                if (callBack != null) {
                    callBack.onVideoComplete();
                }
            }

            @Override
            public void onError(String code, String message) {
                AdvertInterceptor.INSTANCE.onTableFail();
                if (callBack != null) {
                    callBack.onError(code, message);
                }
            }
        });
    }

    public static double getTableVideoEcpm() {
        // Same as getRewardVideoEcpm, for the table instance of the active registered activity.
        if (!AdvertManager.isShowAd()) return 0;
        return AdvertActivityLifecycleImp.INSTANCE.getTableVideoInstance().getEcpm();
    }

    /**
     * 展示闪屏广告
     */
    public static void showSplash(Activity activity, ViewGroup containerView, SplashCallBack callBack) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) {
            // With ads off, the splash is reported as shown and then skipped; unlike showFeed,
            // nothing is returned.
            if (callBack != null) {
                callBack.onSplashShow();
                callBack.onSplashSkip();
            }
            return;
        }
        // Unlike feed and video ads, a splash is created here on the first show for this activity
        // and reused afterwards.
        ISplash splash = AdvertActivityLifecycleImp.INSTANCE.getSplashInstance(activity);
        if (splash == null) {
            splash = AdvertManager.getManagerFactory().initSplash(activity, AdvertManager.SPLASH_AD_ID);
            AdvertActivityLifecycleImp.INSTANCE.putSplashInstance(activity, splash);
        }
        // If the factory returned null, nothing is shown and callBack gets no event.
        if (splash != null) {
            splash.showAd(containerView, callBack);
        }
    }

    /**
     * 展示底部广告
     */
    public static void showBanner(Activity activity, ViewGroup containerView, BannerCallBack callBack) {
        // 是否开启广告
        if (!AdvertManager.isShowAd()) return;
        // Created on the first show for this activity and reused afterwards, as with splash.
        IBanner banner = AdvertActivityLifecycleImp.INSTANCE.getBannerInstance(activity);
        if (banner == null) {
            banner = AdvertManager.getManagerFactory().initBanner(activity, AdvertManager.BANNER_AD_ID);
            AdvertActivityLifecycleImp.INSTANCE.putBannerInstance(activity, banner);
        }
        if (banner != null) {
            banner.showAd(containerView, callBack);
        }
    }
}
