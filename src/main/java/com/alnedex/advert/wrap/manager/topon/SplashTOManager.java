/*
 * Loads and shows anythink splash ads in a container the caller supplies. init only stores the
 * activity and id. Each showAd creates a new ATSplashAd, requests it with a fixed size hint and
 * shows it in the container as soon as it loads. A timeout or no fill goes to
 * SplashCallBack.onError. Show, click and dismiss events are forwarded to the matching callbacks.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.alnedex.advert.wrap.inter.ISplash;
import com.alnedex.advert.wrap.listener.SplashCallBack;

import java.util.HashMap;
import java.util.Map;

public class SplashTOManager implements ISplash {

    private Activity activity;

    private String adId;

    private ATSplashAd splashAd;

    @Override
    public void init(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void showAd(final ViewGroup viewGroup, final SplashCallBack splashCallBack) {
        // Each call replaces splashAd. The listener reads the field, so a late load from an
        // earlier call would show the newest ad object.
        splashAd = new ATSplashAd(activity, adId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                // After release, splashAd is null, so an ad that loads later is not shown.
                if (splashAd != null) {
                    splashAd.show(activity, viewGroup);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (splashCallBack != null) {
                    // A timeout has no SDK error object, so it is reported with the fixed code
                    // "-99".
                    splashCallBack.onError("-99", "timeout");
                }
            }

            @Override
            public void onNoAdError(AdError errorEntity) {
                if (splashCallBack != null) {
                    splashCallBack.onError(errorEntity.getCode(), errorEntity.getDesc());
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                if (splashCallBack != null) {
                    splashCallBack.onSplashShow();
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                if (splashCallBack != null) {
                    splashCallBack.onSplashClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd iatSplashEyeAd) {
                if (splashCallBack != null) {
                    splashCallBack.onSplashDismiss();
                }
            }
        });


        Map<String, Object> extra = new HashMap<>();
        // The size hint is always 1080x1920, whatever the real screen size.
        extra.put("key_width", 1080);
        extra.put("key_height", 1920);
        splashAd.setLocalExtra(extra);
        splashAd.loadAd();
    }

    @Override
    public void release() {
        activity = null;
        splashAd = null;
    }
}
