/*
 * Stand-in for the YLH ad SDK's express ad view (an ad service, not served): a one-colour
 * placeholder, seen (exposed) once it is rendered and on screen.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.ADPlaceholderView;

public class NativeExpressADView extends ADPlaceholderView {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(this);
            ready(Color.LTGRAY);
        });
    }

    @Override
    protected void onExposed() {
        if (listener != null) listener.onADExposure(this);
    }

    public void destroy() {
        listener = null;
    }
}
