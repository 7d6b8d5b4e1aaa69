/*
 * Keeps one rendered native express ad view in reserve and hands it to a container on request. The
 * constructor and every show call run loadFeedAd, which requests one ad as wide as the screen,
 * renders it and keeps the rendered view in tempView. show moves that view into the given
 * container, clears tempView and starts the next load. Click, show and render events go to the
 * listener from the latest show call.
 */
package com.alnedex.growmore.adutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.alnedex.growmore.view.FeedAdInterface;

import java.util.List;

public class FeedAdManageV2 {

    private Activity activity;
    private String adId;
    private GMUnifiedNativeAd gmUnifiedNativeAd;
    /**
     * Listener from the latest show call. It is null before the first show, so events of the first
     * load are not reported.
     */
    private FeedAdInterface feedAdInterface;
    /**
     * A rendered ad view with no parent, ready for show. It is null until a render succeeds and
     * again after show takes it.
     */
    private View tempView;
    /**
     * Destroys the latest request and clears references, but a render of an earlier request that
     * finishes afterwards still stores its view in tempView. Its listener calls are skipped
     * because the listener is null.
     */
    public void release(){
        this.activity = null;
        this.tempView = null;
        if (null != gmUnifiedNativeAd){
            gmUnifiedNativeAd.destroy();
        }
        this.gmUnifiedNativeAd = null;
        this.feedAdInterface = null;
    }
    /**
     * Starts the first load at once, which reads the window size from the activity.
     */
    public FeedAdManageV2(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        loadFeedAd();
    }

    /**
     * Returns true when a stored view was placed in container and false when none was ready.
     * Either way a new load begins, so each call while empty issues another request.
     */
    public boolean show(ViewGroup container, FeedAdInterface feedAdInterface){
        this.feedAdInterface = feedAdInterface;
        if (tempView == null){
            loadFeedAd();
            return false;
        }else {
            //把信息流广告加到容器中
            container.removeAllViews();
            container.addView(tempView);
            // Cleared so the next show waits for a newly stored view.
            tempView = null;
            loadFeedAd();
            return true;
        }
    }

    private void loadFeedAd(){
        // Ad width is the display width in pixels, for example 1080 on a 1080 by 2400 screen.
        Point point = new Point();
        this.activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;

        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度的必须设置
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()) //admob必接参数
                .setAdStyleType(1) //模板广告样式类型
                .setImageAdSize(width, 0) //自适应高度
                .setAdCount(1) //请求的广告数量
                .build();

        // A new loader per request. The callbacks write to the shared fields, so a late result
        // fills the current tempView and reaches the current listener.
        gmUnifiedNativeAd = new GMUnifiedNativeAd(activity, adId);

        gmUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty result is dropped without notifying the listener.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is used, matching the one requested.
                GMNativeAd tempGmAd = ads.get(0);
                tempGmAd.setNativeAdListener(new GMNativeExpressAdListener() {
                    @Override
                    public void onAdClick() {
                        if (null != feedAdInterface){
                            feedAdInterface.onAdClick();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (null != feedAdInterface){
                            feedAdInterface.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderSuccess(float width, float height) {
                        // 获得信息流广告的模板View
                        View expressView = tempGmAd.getExpressView();
                        if (expressView == null) {
                            return;
                        }
                        //保证广告View之前没有父容器
                        ViewParent parent = expressView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(expressView);
                        }
                        // The listener sees the view first and may attach it itself; the parent
                        // check below relies on that order.
                        if (null != feedAdInterface){
                            feedAdInterface.onRenderSuccess(expressView, width, height);

                        }

                        // Stored only while it has no parent, so show can add the view to any
                        // container; a view the listener put into a container stays its own.
                        if (expressView.getParent() == null) {
                            tempView = expressView;
                        }
                    }

                    /*
                     * callback when rendering fail
                     */
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (null != feedAdInterface){
                            feedAdInterface.onRenderFail(code, msg);
                        }
                    }
                });

                // The view is stored only when onRenderSuccess runs after this call.
                tempGmAd.render();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                if (null != feedAdInterface){
                    feedAdInterface.onRenderFail(adError.code, adError.message);
                }
            }
        });
    }

}
