/*
 * Tracks the activities that have been given ad instances, and holds at most one reward video,
 * table video, feed, banner and splash instance for each activity. The put methods register the
 * activity in an ordered list and store the instance only if that activity has none of that type
 * yet. The no-argument getters look up the instance for the last activity in that list, while the
 * getters that take an activity look it up directly. When a tracked activity is destroyed, it
 * leaves the list and each instance it holds is removed and released. All of this state sits in
 * one shared instance.
 */
package com.alnedex.advert.wrap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alnedex.advert.wrap.inter.IBanner;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.inter.ITableVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one ad instance per activity and type, and releases them when the activity is destroyed.
 * Only onActivityResumed and onActivityDestroyed do anything, and only once this is registered
 * with the Application.
 */
public class AdvertActivityLifecycleImp implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared tracker: AdvertManager registers it with the Application, and AdvertHelper stores and
     * reads instances through it.
     */
    public static AdvertActivityLifecycleImp INSTANCE = new AdvertActivityLifecycleImp();

    /**
     * Holds each activity at most once, in order of first registration or latest resume; the last
     * element is the one treated as active.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * One map per ad type, keyed by activity; entries stay until onActivityDestroyed for that
     * activity, so the maps keep those activities referenced until then.
     */
    private final Map<Activity, IRewardVideo> rewardInstanceMap = new HashMap<>();
    private final Map<Activity, ITableVideo> tableInstanceMap = new HashMap<>();
    private final Map<Activity, IFeed> feedInstanceMap = new HashMap<>();
    private final Map<Activity, IBanner> bannerInstanceMap = new HashMap<>();
    private final Map<Activity, ISplash> splashInstanceMap = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A registered activity coming to the front moves to the end, so getActiveActivity
        // returns it.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // For an activity that was never registered, the list is unchanged and releaseInstance
        // finds nothing to release.
        activities.remove(activity);
        releaseInstance(activity);
    }

    /**
     * Skips duplicates. Registering again does not move an activity to the end; resuming does.
     */
    private void putActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Returns the registered activity not yet destroyed that was resumed, or first registered,
     * most recently. Throws IndexOutOfBoundsException when none is registered.
     */
    private Activity getActiveActivity() {
        int size = activities.size();
        return activities.get(size - 1);
    }

    /**
     * The activity is registered even when it already has an instance; a second instance for the
     * same activity is dropped and the first one stays. A null instance is stored too, and after
     * that it blocks every later put for that activity.
     */
    public void putRewardInstance(Activity activity, IRewardVideo instance) {
        putActivity(activity);
        if (rewardInstanceMap.containsKey(activity)) {
            return;
        }
        rewardInstanceMap.put(activity, instance);
    }

    /**
     * Same keep-the-first rule as putRewardInstance, for table videos.
     */
    public void putTableInstance(Activity activity, ITableVideo instance) {
        putActivity(activity);
        if (tableInstanceMap.containsKey(activity)) {
            return;
        }
        tableInstanceMap.put(activity, instance);
    }

    /**
     * Same keep-the-first rule as putRewardInstance, for feeds.
     */
    public void putFeedInstance(Activity activity, IFeed instance) {
        putActivity(activity);
        if (feedInstanceMap.containsKey(activity)) {
            return;
        }
        feedInstanceMap.put(activity, instance);
    }

    /**
     * Same keep-the-first rule as putRewardInstance, for banners.
     */
    public void putBannerInstance(Activity activity, IBanner instance) {
        putActivity(activity);
        if (bannerInstanceMap.containsKey(activity)) {
            return;
        }
        bannerInstanceMap.put(activity, instance);
    }

    /**
     * Same keep-the-first rule as putRewardInstance, for splash ads.
     */
    public void putSplashInstance(Activity activity, ISplash instance) {
        putActivity(activity);
        if (splashInstanceMap.containsKey(activity)) {
            return;
        }
        splashInstanceMap.put(activity, instance);
    }

    /**
     * Resolves to the last registered activity, not necessarily the one on screen, because an
     * activity never passed to a put method is not in the list; returns null if that activity has
     * no reward instance.
     */
    public IRewardVideo getRewardVideoInstance() {
        return rewardInstanceMap.get(getActiveActivity());
    }

    /**
     * The other no-argument getters follow the same active-activity lookup.
     */
    public ITableVideo getTableVideoInstance() {
        return tableInstanceMap.get(getActiveActivity());
    }

    public IFeed getFeedInstance() {
        return feedInstanceMap.get(getActiveActivity());
    }

    public IBanner getBannerInstance() {
        return bannerInstanceMap.get(getActiveActivity());
    }

    public ISplash getSplashInstance() {
        return splashInstanceMap.get(getActiveActivity());
    }

    /**
     * Direct lookup: returns null for any activity without a stored instance, including one
     * already destroyed.
     */
    public IRewardVideo getRewardVideoInstance(Activity activity) {
        return rewardInstanceMap.get(activity);
    }

    public ITableVideo getTableVideoInstance(Activity activity) {
        return tableInstanceMap.get(activity);
    }

    public IFeed getFeedInstance(Activity activity) {
        return feedInstanceMap.get(activity);
    }

    public IBanner getBannerInstance(Activity activity) {
        return bannerInstanceMap.get(activity);
    }

    public ISplash getSplashInstance(Activity activity) {
        return splashInstanceMap.get(activity);
    }

    /**
     * All entries are read and removed before any release call, so the maps no longer hold them
     * while release runs.
     */
    private void releaseInstance(Activity activity) {
        IRewardVideo rewardVideo = rewardInstanceMap.get(activity);
        ITableVideo tableVideo = tableInstanceMap.get(activity);
        IFeed feed = feedInstanceMap.get(activity);
        IBanner banner = bannerInstanceMap.get(activity);
        ISplash splash = splashInstanceMap.get(activity);

        rewardInstanceMap.remove(activity);
        tableInstanceMap.remove(activity);
        feedInstanceMap.remove(activity);
        bannerInstanceMap.remove(activity);
        splashInstanceMap.remove(activity);

        if (rewardVideo != null) {
            rewardVideo.release();
        }
        if (tableVideo != null) {
            tableVideo.release();
        }
        if (feed != null) {
            feed.release();
        }
        if (banner != null) {
            banner.release();
        }
        if (splash != null) {
            splash.release();
        }
    }
}
