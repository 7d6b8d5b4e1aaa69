/*
 * Stand-in for the YLH ad SDK's full-screen interstitial (an ad service, not served): answers on
 * the main thread; a valid ad opens, is seen and closes, and is then no longer valid.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.FullScreenAD;

public class UnifiedInterstitialAD extends FullScreenAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        load(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        }, listener::onNoAD);
    }

    public boolean isValid() {
        return isLoaded() && !hasShown();
    }

    public void showFullScreenAD(Activity activity) {
        show(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        }, listener::onNoAD);
    }
}
