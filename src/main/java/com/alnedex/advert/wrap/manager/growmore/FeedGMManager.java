/*
 * Keeps one pre-rendered native express ad view ready for display. init stores the activity and
 * slot id and starts loadAd. On load, the first ad gets a listener and is rendered; on render
 * success, its view is detached from any parent and cached in tempView. show places the cached
 * view into the container and immediately loads the next one. If nothing is cached yet, show just
 * starts a load and returns false. feedCallBack is shared by every pending listener and is set
 * only by show, so events before the first show are not forwarded.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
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
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.listener.FeedCallBack;

import java.util.List;

public class FeedGMManager implements IFeed {
    private Activity activity;
    private String adId;
    /**
     * Reassigned on every loadAd call; release destroys only the instance that is current at that
     * time.
     */
    private GMUnifiedNativeAd gmUnifiedNativeAd;

    private FeedCallBack feedCallBack;
    /**
     * Rendered view waiting for show; it is null when none is ready or after it has been handed to
     * a container.
     */
    private View tempView;


    @Override
    public void init(Activity activity, String adSlotId) {
        this.activity = activity;
        this.adId = adSlotId;
        loadAd();
    }


    @Override
    public void loadAd() {
        // The ad width is the display width in pixels from Display.getSize; for example, a
        // 1080-pixel-wide display requests an image size of 1080 x 0.
        Point point = new Point();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getSize(point);

        // 宽度取屏幕宽度，高度设为 0
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百青藤 adn sdk 配置
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1) // 广告类型
                .setImageAdSize(point.x, 0)
                .setAdCount(1) // 请求广告数量
                .build();

        gmUnifiedNativeAd = new GMUnifiedNativeAd(activity, adId);
        gmUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {

            @Override
            public void onAdLoadedFail(AdError adError) {
                if (feedCallBack != null) {
                    feedCallBack.onFeedShowFail(adError.message);
                }
            }

            @Override
            public void onAdLoaded(final List<GMNativeAd> ads) {
                // A null or empty result ends silently: no callback fires and tempView keeps
                // whatever it held.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches the single ad requested through
                // setAdCount(1).
                final GMNativeAd ad = ads.get(0);
                ad.setNativeAdListener(new GMNativeExpressAdListener() {

                    @Override
                    public void onAdClick() {
                        if (feedCallBack != null) {
                            feedCallBack.onFeedClick();
                        }
                    }

                    @Override
                    public void onRenderSuccess(float width, float height) {
                        View expressView = ad.getExpressView();
                        if (expressView == null) {
                            return;
                        }
                        ViewParent parent = expressView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(expressView);
                        }
                        // Stored before the callback, so a show called from it hands this view over.
                        tempView = expressView;
                        if (feedCallBack != null) {
                            feedCallBack.onFeedRenderSuccess();
                        }
                    }

                    @Override
                    public void onRenderFail(View adView, String msg, int code) {
                        // tempView is not set on render failure, so the next show returns false
                        // and starts another load.
                        if (feedCallBack != null) {
                            feedCallBack.onFeedRenderFail(String.valueOf(code), msg);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (feedCallBack != null) {
                            feedCallBack.onFeedShow();
                        }
                    }
                });

                // 广告素材，渲染接口
                ad.render();

            }
        });

    }


    @Override
    public boolean show(ViewGroup viewGroup, FeedCallBack feedCallBack) {
        this.feedCallBack = feedCallBack;
        // With no ready view, a new load starts and false tells the caller that nothing was added.
        if (tempView == null) {
            loadAd();
            return false;
        }
        // The container is emptied so it holds only the newly shown ad view.
        viewGroup.removeAllViews();
        viewGroup.addView(tempView);
        // Cleared so the same view is never added twice; the following load fills it again once
        // the next ad renders.
        tempView = null;
        loadAd();
        return true;
    }


    @Override
    public void release() {
        // feedCallBack is also nulled below, so callbacks from a load still pending forward
        // nothing.
        activity = null;
        tempView = null;
        if (gmUnifiedNativeAd != null) {
            gmUnifiedNativeAd.destroy();
        }
        gmUnifiedNativeAd = null;
        feedCallBack = null;
    }

}
