/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): one loaded native ad. render makes its
 * placeholder view later on the main thread; the view reports shown when the app puts it on a
 * window.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMNativeAd extends GMBaseAd<GMNativeExpressAdListener> {
    private final int width;
    private final int height;
    private View expressView;

    GMNativeAd(Context context, String adUnitId, int width, int height) {
        super(context, adUnitId);
        this.width = width;
        this.height = height;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        post(() -> {
            expressView = placeholder(() -> report(GMNativeExpressAdListener::onAdShow));
            report(l -> l.onRenderSuccess(width, height));
        });
    }

    public View getExpressView() {
        return expressView;
    }

    @Override
    public void destroy() {
        super.destroy();
        expressView = null;
    }
}
