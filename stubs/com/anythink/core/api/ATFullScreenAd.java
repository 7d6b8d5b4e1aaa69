/*
 * Stand-in for the TopOn ad SDK (an ad service, not served): what its full-screen ads share. Loads
 * answer later on the main thread, a null or empty placement fails the load, and a ready ad shows
 * once; the subclasses tell their own listeners.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ATFullScreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    // The loaded ad, null until a load succeeds and again once it has shown.
    private ATAdInfo readyAd;

    protected ATFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        handler.post(() -> {
            AdError error = AdError.checkPlacement(placementId);
            if (error != null) {
                onLoadFail(error);
                return;
            }
            readyAd = new ATAdInfo();
            onLoaded();
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAd);
    }

    public void show(Activity activity) {
        final ATAdInfo ad = readyAd;
        readyAd = null;
        handler.post(() -> {
            if (ad == null) {
                onNotReady(AdError.notReady());
            } else {
                onShow(ad);
            }
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFail(AdError error);

    protected abstract void onNotReady(AdError error);

    /** A viewer who watches to the end. */
    protected abstract void onShow(ATAdInfo ad);
}
