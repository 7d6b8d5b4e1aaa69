/*
 * Stand-in for the TopOn ad SDK's native ad loader (an ad service, not served): a request answers
 * later on the main thread; the loaded ad is handed over once.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // The placeholder takes the size of the view it is rendered into, whatever is asked for.
    }

    public void makeAdRequest() {
        handler.post(() -> {
            AdError error = AdError.checkPlacement(placementId);
            if (error != null) {
                listener.onNativeAdLoadFail(error);
                return;
            }
            nativeAd = new NativeAd(context, new ATAdInfo());
            listener.onNativeAdLoaded();
        });
    }

    /**
     * The loaded ad, handed over once; null when none is loaded.
     */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
