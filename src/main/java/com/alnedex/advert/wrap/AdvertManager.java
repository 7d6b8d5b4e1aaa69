/*
 * Holds the global ad settings in static fields: which platform was initialised, the factory that
 * builds ad instances for it, the ad ids, the on/off switch, and the listeners and reward view
 * creator that AdvertHelper reads. Each platform init method records its type, runs the shared
 * setup (the counter context and the lifecycle registration), starts that platform's SDK, and then
 * installs the matching factory. Until one of them runs, getManagerFactory returns null.
 */
package com.alnedex.advert.wrap;

import android.app.Application;

import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.integral.DoNewsIntegralHolder;
import com.donews.ads.mediation.v2.suuid.api.DnSuuid;
import com.alnedex.advert.wrap.manager.AdManagerFactory;
import com.alnedex.advert.wrap.manager.donews.ADDNManager;
import com.alnedex.advert.wrap.manager.growmore.ADGMManager;
import com.alnedex.advert.wrap.manager.topon.ADTOManager;
import com.alnedex.advert.wrap.manager.ylh.ADYLHManager;
import com.alnedex.growmore.config.GrowMoreManager;
import com.alnedex.topon.TopOnManager;
import com.qq.e.comm.managers.GDTAdSdk;

public class AdvertManager {
    /**
     * Passed to the integral SDK when initDN runs, so any change must come before that call.
     */
    public static String CHANNEL = "channel";

    /**
     * Values for initType; 0, the default, means no platform is set, so every isInit method
     * returns false.
     */
    private static final int INIT_TOP_ON = 1;
    private static final int INIT_GROW_MORE = 2;
    private static final int INIT_YLH = 3;
    public static final int INIT_DN = 4;
    private static int initType;
    /**
     * On by default; while false, AdvertHelper creates and shows nothing and fires the callbacks
     * itself.
     */
    private static boolean showAd = true;
    //广告关闭监听
    private static CloseCallBack closeCallBack;
    private static LoadCallBack loadCallBack;
    private static AdManagerFactory managerFactory;
    /**
     * Ad unit ids that AdvertHelper hands to the factory when it creates each instance; they start
     * null, so they need to be set before that.
     */
    public static String REWARD_AD_ID, TABLE_AD_ID, FEED_AD_ID, SPLASH_AD_ID, FULL_AD_ID, BANNER_AD_ID;
    private static RewardActivityViewCreator rewardActivityViewCreator;

    /**
     * Registers the tracker so that resumed activities become active and destroyed ones release
     * their ads.
     */
    private static void init(Application application) {
        AdvertDataHelper.init(application);
        application.registerActivityLifecycleCallbacks(AdvertActivityLifecycleImp.INSTANCE);
    }

    /**
     * 初始化TopOn聚合平台
     *
     * @param context   上下文
     * @param appId     应用id
     * @param appKey    应用key
     * @param isLogMode debug模式
     */
    public static void initTopOn(Application context, String appId, String appKey, boolean isLogMode) {
        // The factory is assigned last, so it stays null if the SDK init throws; the same order
        // holds in the other init methods.
        initType = INIT_TOP_ON;
        init(context);
        TopOnManager.init(context, appId, appKey, isLogMode);
        managerFactory = new ADTOManager();
    }

    /**
     * 初始化GroMore聚合平台
     *
     * @param context   上下文
     * @param appId     应用id
     * @param appName   应用名称
     * @param isLogMode debug模式
     */
    public static void initGrowMore(Application context, String appId, String appName, boolean isLogMode) {
        initType = INIT_GROW_MORE;
        init(context);
        GrowMoreManager.init(context, appId, appName, isLogMode);
        managerFactory = new ADGMManager();
    }

    /**
     * 初始化优量汇平台
     *
     * @param context 上下文
     * @param appId   应用id
     */
    public static void initYLH(Application context, String appId) {
        initType = INIT_YLH;
        init(context);
        GDTAdSdk.init(context, appId);
        managerFactory = new ADYLHManager();
    }

    /**
     * 初始化多牛聚合平台
     *
     * @param context   上下文
     * @param appId     应用id
     */
    public static void initDN(Application context, String appId) {
        initType = INIT_DN;
        init(context);
        DoNewsAdManagerHolder.init(context, appId);
        // The integral SDK gets the current CHANNEL and an id from DnSuuid for this context.
        String suuid = DnSuuid.getInstance().getSuuid(context);
        DoNewsIntegralHolder.getInstance().init(context, CHANNEL, suuid, true);
        managerFactory = new ADDNManager();
    }

    /**
     * 设置是否开启广告
     */
    public static void setShowAd(boolean showAd) {
        // Read on every AdvertHelper call, so the change takes effect at once; instances already
        // created are not released.
        AdvertManager.showAd = showAd;
    }

    public static boolean isShowAd() {
        return showAd;
    }

    public static void setCloseCallBack(CloseCallBack closeCallBack) {
        AdvertManager.closeCallBack = closeCallBack;
    }

    public static CloseCallBack getCloseCallBack() {
        return closeCallBack;
    }

    public static LoadCallBack getLoadCallBack() {
        return loadCallBack;
    }

    public static void setLoadCallBack(LoadCallBack loadCallBack) {
        AdvertManager.loadCallBack = loadCallBack;
    }

    public static void setRewardActivityViewCreator(RewardActivityViewCreator rewardActivityViewCreator) {
        AdvertManager.rewardActivityViewCreator = rewardActivityViewCreator;
    }

    public static RewardActivityViewCreator getRewardActivityViewCreator() {
        return rewardActivityViewCreator;
    }

    public static boolean isInitTopOn() {
        return initType == INIT_TOP_ON;
    }

    public static boolean isInitGrowMore() {
        return initType == INIT_GROW_MORE;
    }

    public static boolean isInitYLH() {
        return initType == INIT_YLH;
    }

    public static boolean isInitDN() {
        return initType == INIT_DN;
    }

    public static AdManagerFactory getManagerFactory() {
        return managerFactory;
    }

    /**
     * Each count is the stored total after this close, since AdvertHelper increments it before
     * calling.
     */
    public interface CloseCallBack {
        /**
         * 激励视频关闭监听
         *
         * @param count 关闭次数
         */
        void onRewardVideoClose(int count);

        /**
         * 插屏广告关闭监听
         *
         * @param tableVideoCount 关闭次数
         */
        void onTableVideoClose(int tableVideoCount);

        void onFullVideoClose(int fullSize);
    }

    /**
     * Called only from the load callbacks AdvertHelper gives the factory, and only on a successful
     * load.
     */
    public interface LoadCallBack {
        /**
         * 激励视频预加载
         */
        void onRewardVideoLoad();

        /**
         * 插屏广告预加载
         */
        void onTableVideoLoad();

        /**
         * 全屏广告预加载
         */
        void onFullVideoLoad();
    }
}
