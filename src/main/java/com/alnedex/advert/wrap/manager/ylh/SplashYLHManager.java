/*
 * Fetches and shows a splash ad in a container the caller supplies, forwarding its events to one
 * callback. init only stores the activity and ad id, and every showAd builds a new SplashAD with a
 * listener and asks it to fetch and show at once. Dismissal is reported as a skip followed by a
 * dismiss, a missing ad as an error with a string code, and tick, exposure and loaded events are
 * ignored. release drops the activity, ad and callback.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.listener.SplashCallBack;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashYLHManager implements ISplash {

    private Activity activity;
    private String adId;
    private SplashCallBack splashCallBack;
    private SplashAD splashAD;

    /**
     * No request is made here; loading waits until showAd provides a container.
     */
    @Override
    public void init(Activity activity, String adId) {
        this.activity=activity;
        this.adId = adId;

    }

    @Override
    public void showAd(ViewGroup container,SplashCallBack callBack) {
        // Replaced on each call, so events from an earlier splash go to the latest callback.
        this.splashCallBack=callBack;

        splashAD = new SplashAD(activity, adId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Dismissal does not say whether the ad was skipped or ran out, so both callbacks
                // fire every time, skip first.
                if (splashCallBack != null) {
                    splashCallBack.onSplashSkip();
                    splashCallBack.onSplashDismiss();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (splashCallBack != null)
                    splashCallBack.onError(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                if (splashCallBack != null) splashCallBack.onSplashShow();
            }

            @Override
            public void onADClicked() {
                if (splashCallBack != null) splashCallBack.onSplashClick();
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {

            }
        });

        // Fetch and display are a single step, so there is no ready state to check before showing.
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void release() {
        activity=null;
        // With the callback cleared, events arriving after release are not forwarded.
        splashAD=null;
        splashCallBack=null;
    }
}
