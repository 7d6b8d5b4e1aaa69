/*
 * Stand-in for the YLH ad SDK's full-screen interstitial (an ad service, not served): answers on
 * the main thread; a valid ad opens, is seen and closes, and is then no longer valid.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;
    private String ecpmLevel;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "ad id is empty"));
                return;
            }
            loaded = true;
            shown = false;
            ecpmLevel = String.valueOf(GDTAdSdk.ECPM_LEVEL);
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showFullScreenAD(Activity activity) {
        if (!isValid()) {
            main.post(() -> listener.onNoAD(new AdError(4002, "ad is not ready")));
            return;
        }
        shown = true;
        main.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }
}
