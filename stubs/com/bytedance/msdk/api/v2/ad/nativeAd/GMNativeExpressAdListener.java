/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): what happens to a rendered native ad.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener {
    void onAdClick();

    void onAdShow();

    void onRenderSuccess(float width, float height);

    void onRenderFail(View view, String msg, int code);
}
