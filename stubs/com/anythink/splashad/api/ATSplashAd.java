/*
 * Stand-in for the TopOn ad SDK's splash (an ad service, not served): a load answers later on the
 * main thread; a ready splash shows a one-colour placeholder in the container once, then
 * dismisses itself after SHOW_MILLIS.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    /** How long a splash stays on screen before it dismisses itself. */
    private static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    // The loaded splash, null until a load succeeds and again once it has shown.
    private ATAdInfo readyAd;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // The placeholder fills its container whatever size is asked for.
    }

    public void loadAd() {
        handler.post(() -> {
            AdError error = AdError.checkPlacement(placementId);
            if (error != null) {
                listener.onNoAdError(error);
                return;
            }
            readyAd = new ATAdInfo();
            listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (readyAd == null) {
            return;
        }
        final ATAdInfo ad = readyAd;
        readyAd = null;
        final View placeholder = new View(activity);
        placeholder.setBackgroundColor(Color.DKGRAY);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> listener.onAdShow(ad));
        handler.postDelayed(() -> {
            container.removeView(placeholder);
            listener.onAdDismiss(ad, null);
        }, SHOW_MILLIS);
    }
}
