/*
 * Stand-in for the YLH ad SDK's express ad view (an ad service, not served): a one-colour
 * placeholder, seen (exposed) once it is rendered and on screen.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeExpressADView extends View {
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            rendered = true;
            setBackgroundColor(Color.LTGRAY);
            listener.onRenderSuccess(this);
            exposeIfSeen();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfSeen();
    }

    private void exposeIfSeen() {
        if (rendered && !exposed && listener != null && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
