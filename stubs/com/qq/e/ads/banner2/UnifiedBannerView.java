/*
 * Stand-in for the YLH ad SDK's banner view (an ad service, not served): loads on the main
 * thread into a one-colour placeholder, seen (exposed) once it is loaded and on screen.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.ADPlaceholderView;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends ADPlaceholderView {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "ad id is empty"));
                return;
            }
            listener.onADReceive();
            ready(Color.GRAY);
        });
    }

    @Override
    protected void onExposed() {
        if (listener != null) listener.onADExposure();
    }

    public void destroy() {
        listener = null;
    }
}
