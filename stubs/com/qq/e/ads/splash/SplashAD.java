/*
 * Stand-in for the YLH ad SDK's splash (an ad service, not served): fetches on the main thread,
 * shows a one-colour placeholder in the container and dismisses itself when its time is up.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** How long a splash stays on screen. */
    private static final long SHOW_MILLIS = 5000;
    /** How long a fetched splash may wait to be shown. */
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "ad id is empty"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
            View view = new View(container.getContext());
            view.setBackgroundColor(Color.DKGRAY);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADPresent();
            listener.onADExposure();
            main.postDelayed(() -> {
                container.removeView(view);
                listener.onADDismissed();
            }, SHOW_MILLIS);
        });
    }
}
