/*
 * Preloads one anythink native ad and renders it ahead of time, so show can place it at once.
 * loadAd sends a request sized to the screen width. On load, doAdLoaded attaches listeners and
 * renders through NativeDemoRender into the shared ATNativeAdView. A successful render stores the
 * rendered view in tempView. show moves tempView into the caller's container and starts the next
 * load, or starts a load and returns false when nothing is ready. feedCallBack is set only by
 * show, so events that come before the first show are not forwarded.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.topon.utils.NativeDemoRender;

import java.util.HashMap;
import java.util.Map;

public class FeedTOManager implements IFeed {

    private Activity activity;

    private ATNative atNative;

    /**
     * A single ad view, created on the first load and reused by later loads. Each render first
     * clears its children.
     */
    private ATNativeAdView anyThinkNativeAdView;

    private String adId;

    private FeedCallBack feedCallBack;

    /**
     * The rendered view waiting to be shown. Null means nothing is ready. It is set only when
     * rendering succeeds and is cleared by show and release.
     */
    private View tempView;

    @Override
    public void init(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
        loadAd();
    }

    @Override
    public void loadAd() {
        // Each load replaces atNative, and the listener passes the field rather than a local. A
        // callback from an earlier request therefore reads the ad from the latest request.
        atNative = new ATNative(activity, adId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // A render error is reported to feedCallBack as a render failure with code "-1", and
                // tempView keeps its previous value.
                try {
                    doAdLoaded(atNative);
                } catch (Throwable e) {
                    if (feedCallBack != null) {
                        feedCallBack.onFeedRenderFail("-1", e.getMessage());
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (feedCallBack != null) {
                    feedCallBack.onFeedRenderFail(adError.getCode(), adError.getDesc());
                }
            }
        });

        if (anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(activity);
        }

        Map<String, Object> extra = new HashMap<>();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // The requested width is the display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen.
        extra.put("key_width", point.x);

        //The height of native ad in pixels
        extra.put("key_height", 0);
        atNative.setLocalExtra(extra);

        atNative.makeAdRequest();
    }

    private void doAdLoaded(ATNative atNative) {

        NativeAd mNativeAd = atNative.getNativeAd();
        // If no ad is available, this returns silently. tempView keeps its value and no callback
        // fires.
        if (mNativeAd == null) {
            return;
        }

        if (anyThinkNativeAdView != null) {
            anyThinkNativeAdView.removeAllViews();
        }

        mNativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atNativeAdInfo) {

            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                if (feedCallBack != null) {
                    feedCallBack.onFeedClick();
                }
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                // The start of video playback is reported as the feed being shown. Impressions are
                // not forwarded.
                if (feedCallBack != null) {
                    feedCallBack.onFeedShow();
                }
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

            }
        });

        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo atAdInfo) {

            }
        });

        // The render subclass stores the result in tempView. Its click view is then passed to
        // prepare so clicks are tracked.
        NativeDemoRender anyThinkRender = new NativeDemoRender(activity) {
            @Override
            public void onRenderSuccessfully(View view) {
                tempView = view;
                if (feedCallBack != null) {
                    feedCallBack.onFeedRenderSuccess();
                }
            }
        };

        //自渲染
        mNativeAd.renderAdView(anyThinkNativeAdView, anyThinkRender);

        //prepare for clicking
        mNativeAd.prepare(anyThinkNativeAdView, anyThinkRender.getClickView(), null);
    }

    @Override
    public boolean show(ViewGroup viewGroup, FeedCallBack callBack) {
        // The callback is stored before the ready check, so a failure of the fallback load is
        // reported to this caller.
        this.feedCallBack = callBack;
        if (tempView != null) {
            viewGroup.removeAllViews();
            // A view can have only one parent, and addView throws IllegalStateException otherwise.
            // So tempView is detached from any parent it already has.
            ViewParent feedParent = tempView.getParent();
            if (feedParent instanceof ViewGroup) {
                ((ViewGroup) feedParent).removeView(tempView);
            }
            viewGroup.addView(tempView);
            //立即加载下一次的广告流
            tempView = null;
            // tempView is cleared before reloading, so a second show cannot reuse the same view
            // and instead returns false until a new render succeeds.
            loadAd();
            return true;
        } else {
            loadAd();
            return false;
        }
    }

    @Override
    public void release() {
        // After release the activity is null, so init must run again before show or loadAd.
        activity = null;
        if (anyThinkNativeAdView != null) {
            anyThinkNativeAdView.destory();
        }
        anyThinkNativeAdView = null;
        atNative = null;
        feedCallBack = null;
        tempView = null;
    }
}
