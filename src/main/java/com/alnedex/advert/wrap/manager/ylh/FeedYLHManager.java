/*
 * Keeps one rendered native express feed view ready and hands it to a container on demand. init
 * stores its arguments and starts a load of a single ad. onADLoaded destroys any unshown view,
 * keeps the first result and renders it, and show moves that view into the container and at once
 * loads the next one. shownADView holds the view on screen until the next show or release destroys
 * it.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.inter.IFeed;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class FeedYLHManager implements IFeed {

    private Activity activity;
    private String adId;
    private NativeExpressAD nativeExpressAD;

    /**
     * Loaded but not yet shown; null while a load is pending or after show takes it.
     */
    private NativeExpressADView nativeExpressADView;
    /**
     * The view currently in a container, kept only so it can be destroyed later.
     */
    private NativeExpressADView shownADView;
    /**
     * Set only by show, so render, exposure and error events before the first show go nowhere.
     */
    FeedCallBack feedCallBack;

    @Override
    public void init(Activity activity, String adId) {

        this.activity = activity;
        this.adId = adId;

        loadAd();
    }

    @Override
    public void loadAd() {

        // Full width with automatic height: the ad fills the container's width and sizes its own
        // height.
        ADSize adSize=new ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT);

        nativeExpressAD = new NativeExpressAD(activity, adSize, adId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // A view that is still held and not yet shown is destroyed and dropped before the
                // newly loaded one, if any, replaces it.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                    nativeExpressADView = null;
                }

                // An empty or null list keeps no view, so the next show returns false and starts
                // another load.
                if (list == null || list.size() == 0) {
                    return;
                }

                nativeExpressADView = list.get(0);
                // Rendering is asynchronous; its result arrives through onRenderSuccess or
                // onRenderFail.
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // The render failure carries no error, so a fixed code and message are sent
                // instead.
                if (feedCallBack != null) feedCallBack.onFeedRenderFail("-99", "unkown");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (feedCallBack != null) feedCallBack.onFeedRenderSuccess();
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (feedCallBack != null) feedCallBack.onFeedShow();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (feedCallBack != null) feedCallBack.onFeedClick();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                if (feedCallBack != null) feedCallBack.onFeedRenderFail(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            }
        });

        // Auto-play policy 1 and muted playback apply to video creatives in every load made by
        // this object.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true).build());

        // Requests exactly one ad, which matches onADLoaded reading only the first element.
        nativeExpressAD.loadAD(1);

    }

    @Override
    public boolean show(ViewGroup container, FeedCallBack feedCallBack) {

        this.feedCallBack = feedCallBack;

        // Only a view that has been loaded and not yet shown can be placed; the render result is
        // not checked here.
        if (nativeExpressADView != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            // The view shown before is replaced now, so it is destroyed.
            if (shownADView != null) shownADView.destroy();
            container.addView(nativeExpressADView);

            // The view now belongs to the container. Clearing the field stops the next onADLoaded
            // from destroying the view while it is on screen; the next show or release does.
            shownADView = nativeExpressADView;
            nativeExpressADView = null;

            // Preloads the next ad right away, so a later show can place it without waiting.
            nativeExpressAD.loadAD(1);

            return true;
        }

        // Nothing is ready, so a load starts and the caller gets false.
        nativeExpressAD.loadAD(1);

        return false;
    }

    @Override
    public void release() {
        activity = null;
        // After this, a call to show or loadAd would run on a null ad object or activity, so
        // release ends this manager's use.
        nativeExpressAD = null;
        feedCallBack = null;
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }
        if (shownADView != null) {
            shownADView.destroy();
            shownADView = null;
        }
    }
}
