/*
 * Preloads one DoNews template feed view and hands it out on demand. init stores the activity and
 * position id and starts a load. Each load runs on the UI thread and keeps the first returned view
 * in tempView. show moves that view into the container and starts the next preload, or, when no
 * view is ready, starts a load and returns false. Events reach whichever FeedCallBack the last
 * show call passed.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.belrinia.library_donews.utils.DensityUtil;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.listener.FeedCallBack;

import java.util.List;

public class FeedDNManager implements IFeed {
    private Activity activity;
    private String adId;
    /**
     * Set only by show, so events from the load started in init are dropped unless show has
     * already been called.
     */
    private FeedCallBack feedCallBack;
    /**
     * The single ready view; it is cleared once shown, so each view goes into a container only
     * once.
     */
    private View tempView;
    private DoNewsAD doNewsInfTemplateAD;

    @Override
    public void init(Activity context, String adId) {
        this.activity = context;
        this.adId = adId;
        loadAd();
    }

    @Override
    public void loadAd() {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int dip = DensityUtil.px2dip(activity, width);
                doNewsInfTemplateAD = new DoNewsAD.Builder()
                        .setPositionId(adId) //广告位id
                        .setExpressViewWidth(dip) //期望模板广告view的size,单位dp
                        .setExpressViewHeight(0)
                        .build();
                // A new loader is made for each load and is not kept; overlapping calls start
                // separate requests, and the later onAdLoad sets tempView.
                DoNewsAdNative doNewsInfTemplateNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
                doNewsInfTemplateNative.loadTemplate(activity, doNewsInfTemplateAD, new DoNewsAdNative.DoNewsTemplateListener() {
                    @Override
                    public void onAdLoad(List<View> views) {
                        // tempView is set before success is reported, so a show called from inside
                        // onFeedRenderSuccess finds it. Success is reported even for an empty view
                        // list, in which case tempView keeps its previous value.
                        if (views != null && views.size() > 0) {
                            tempView = views.get(0);
                        }
                        if (feedCallBack != null) {
                            feedCallBack.onFeedRenderSuccess();
                        }
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdShow() {
                        if (feedCallBack != null) {
                            feedCallBack.onFeedShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (feedCallBack != null) {
                            feedCallBack.onFeedClick();
                        }
                    }

                    @Override
                    public void onAdExposure() {

                    }

                    @Override
                    public void onAdError(int code, String message) {
                        // A load error is reported twice: as a render failure with the code as a
                        // string, and as a show failure with the message alone.
                        if (feedCallBack != null) {
                            feedCallBack.onFeedRenderFail(String.valueOf(code), message);
                            feedCallBack.onFeedShowFail(message);
                        }
                    }

                    @Override
                    public void onAdStatus(int auPosition, Object unionBean) {

                    }
                });

            }
        });

    }

    @Override
    public boolean show(ViewGroup advertContainer, FeedCallBack feedCallBack) {
        this.feedCallBack = feedCallBack;
        // With no view ready the callback is still stored, so the load started here reports
        // onFeedRenderSuccess to it and the caller can call show again.
        if (tempView == null) {
            loadAd();
            return false;
        } else {
            advertContainer.removeAllViews();
            advertContainer.addView(tempView);
            tempView = null;
            //预加载广告信息流广告资讯广告
            loadAd();
            return true;
        }
    }

    @Override
    public void release() {
        // After release, loadAd returns at once; show then returns false unless a load already in
        // flight has since set tempView.
        activity = null;
        tempView = null;
        feedCallBack = null;
        doNewsInfTemplateAD = null;
    }
}
