/*
 * Part of the YLH ad SDK stand-in (an ad service, not served): what its full-screen ads share.
 * A load answers later on the main thread, an ad shows once, and the price level is the one
 * GDTAdSdk.ECPM_LEVEL held when the ad loaded.
 */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

public abstract class FullScreenAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private boolean loaded;
    private boolean shown;
    private String ecpmLevel;

    protected FullScreenAD(String posId) {
        this.posId = posId;
    }

    /** Fails with the SDK's error when the ad id is empty, else loads a fresh ad. */
    protected void load(Runnable onLoaded, ErrorListener onError) {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                onError.onError(new AdError(4001, "ad id is empty"));
                return;
            }
            loaded = true;
            shown = false;
            ecpmLevel = String.valueOf(GDTAdSdk.ECPM_LEVEL);
            onLoaded.run();
        });
    }

    /** Plays a ready ad once (its events in order), else reports that it is not ready. */
    protected void show(Runnable events, ErrorListener onError) {
        if (!loaded || shown) {
            main.post(() -> onError.onError(new AdError(4002, "ad is not ready")));
            return;
        }
        shown = true;
        main.post(events);
    }

    protected boolean isLoaded() {
        return loaded;
    }

    public boolean hasShown() {
        return shown;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    protected interface ErrorListener {
        void onError(AdError adError);
    }
}
