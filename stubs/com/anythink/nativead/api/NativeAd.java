/*
 * Stand-in for the TopOn ad SDK's native ad (an ad service, not served): its material is a
 * one-colour placeholder; the app's renderer makes and fills the view; the prepared click views
 * report clicks, and the impression once they are in a window.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private boolean impressed;

    NativeAd(Context context, ATAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        // The placeholder has no close button, so the listener is never called.
    }

    /**
     * The ad's material: a placeholder of one solid colour.
     */
    public View getAdMediaView() {
        View media = new View(context);
        media.setBackgroundColor(Color.GRAY);
        media.setMinimumHeight((int) (180 * context.getResources().getDisplayMetrics().density));
        return media;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View content = renderer.createView();
        view.removeAllViews();
        view.addView(content);
        renderer.renderAdView(content, this);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        // closeParams would place a close button; the placeholder has none.
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> eventListener.onAdClicked(view, adInfo));
            clickView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!impressed) {
                        impressed = true;
                        eventListener.onAdImpressed(view, adInfo);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
