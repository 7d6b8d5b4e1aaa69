/*
 * Stand-in for the DoNews ad SDK's ad loader (an ad service, not served). Loads answer later on
 * the main thread: an empty position id fails through onAdError, otherwise onAdStatus hands on
 * the price (ECPM) and the ad is ready. Showing a ready ad reports, on the main thread, what
 * watching it to the end causes; an ad shows once. View ads are one-colour placeholder views.
 */
package com.donews.ads.mediation.v2.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.donews.ads.mediation.v2.framework.bean.DnUnionBean;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import java.util.Collections;
import java.util.List;

public class DoNewsAdNative {
    /** The price (eCPM) every loaded ad reports through onAdStatus. */
    public static double ECPM = 0;
    private static final int ERROR_NO_POSITION = 10001;
    private static final int ERROR_NOT_READY = 10002;

    private RewardVideoADListener rewardListener;
    private boolean rewardReady;
    private InterstitialFullAdListener fullListener;
    private boolean fullReady;
    private boolean destroyed;

    public void loadRewardVideo(Activity activity, DoNewsAD ad, RewardVideoADListener listener) {
        rewardListener = listener;
        load(ad, listener, () -> {
            rewardReady = true;
            listener.onAdLoad();
            listener.onVideoCached();
        });
    }

    /** The reward listener has no show failure: showing when nothing is ready reports nothing. */
    public void showRewardAd() {
        if (!rewardReady) return;
        rewardReady = false;
        RewardVideoADListener listener = rewardListener;
        post(() -> {
            listener.onAdShow();
            listener.onRewardVerify(true);
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public void loadInterstitialFullAd(Activity activity, DoNewsAD ad, InterstitialFullAdListener listener) {
        fullListener = listener;
        load(ad, listener, () -> {
            fullReady = true;
            listener.onAdLoad();
            listener.onAdCached();
        });
    }

    public void showInterstitialFullAd() {
        InterstitialFullAdListener listener = fullListener;
        if (listener == null) return;
        boolean ready = fullReady;
        fullReady = false;
        post(() -> {
            if (!ready) {
                listener.onAdShowFail(ERROR_NOT_READY, "no ad is ready");
                return;
            }
            listener.onAdShow();
            listener.onAdComplete();
            listener.onAdClose();
        });
    }

    public void loadAndShowBanner(Activity activity, DoNewsAD ad, DoNewsBannerADListener listener) {
        load(ad, listener, () -> {
            putInto(ad.getView(), placeholder(activity, ad, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onAdShow();
            listener.onAdExposure();
        });
    }

    /** The template view reports its show when it is put on screen (attached to a window). */
    public void loadTemplate(Activity activity, DoNewsAD ad, DoNewsTemplateListener listener) {
        load(ad, listener, () -> {
            View view = placeholder(activity, ad, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow();
                    listener.onAdExposure();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdLoad(Collections.singletonList(view));
        });
    }

    /** Shows in the request's container, then dismisses itself. */
    public void loadAndShowSplash(Activity activity, DoNewsAD ad, SplashListener listener) {
        load(ad, listener, () -> {
            listener.onAdLoad();
            ViewGroup container = ad.getView();
            View view = placeholder(activity, ad, ViewGroup.LayoutParams.MATCH_PARENT);
            putInto(container, view);
            listener.onAdShow();
            listener.onAdExposure();
            post(() -> {
                container.removeView(view);
                listener.onAdDismissed();
            });
        });
    }

    public void destroy() {
        destroyed = true;
        rewardListener = null;
        rewardReady = false;
        fullListener = null;
        fullReady = false;
    }

    private void load(DoNewsAD ad, BaseListener listener, Runnable ready) {
        post(() -> {
            if (destroyed) return;
            String positionId = ad.getPositionId();
            if (positionId == null || positionId.isEmpty()) {
                listener.onAdError(ERROR_NO_POSITION, "position id is empty");
                return;
            }
            listener.onAdStatus(0, new DnUnionBean(String.valueOf(ECPM)));
            ready.run();
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void putInto(ViewGroup container, View view) {
        container.removeAllViews();
        container.addView(view);
    }

    /** A one-colour view of the requested size in dp; an unset size takes the given default. */
    private static View placeholder(Activity activity, DoNewsAD ad, int defaultHeight) {
        float density = activity.getResources().getDisplayMetrics().density;
        int width = ad.getExpressViewWidth() > 0
                ? Math.round(ad.getExpressViewWidth() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ad.getExpressViewHeight() > 0
                ? Math.round(ad.getExpressViewHeight() * density) : defaultHeight;
        View view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /** What every listener has: the load error and the status (price) of a loaded ad. */
    public interface BaseListener {
        void onAdError(int code, String message);

        void onAdStatus(int auPosition, Object unionBean);
    }

    public interface RewardVideoADListener extends BaseListener {
        void onAdLoad();

        void onVideoCached();

        void onAdShow();

        void onAdClose();

        void onAdVideoClick();

        void onVideoComplete();

        void onRewardVerify(boolean verify);
    }

    public interface InterstitialFullAdListener extends BaseListener {
        void onAdLoad();

        void onAdCached();

        void onAdShow();

        void onAdClicked();

        void onAdShowFail(int code, String message);

        void onAdVideoError(int code, String message);

        void onSkippedVideo();

        void onAdComplete();

        void onAdClose();

        void onRewardVerify(boolean verify);
    }

    public interface DoNewsBannerADListener extends BaseListener {
        void onAdClosed();

        void onAdShow();

        void onAdClicked();

        void onAdExposure();
    }

    public interface DoNewsTemplateListener extends BaseListener {
        void onAdLoad(List<View> views);

        void onAdClose();

        void onAdShow();

        void onAdClicked();

        void onAdExposure();
    }

    public interface SplashListener extends BaseListener {
        void onAdLoad();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdExposure();
    }
}
