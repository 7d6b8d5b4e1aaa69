/*
 * Stand-in for the TopOn ad SDK's banner view (an ad service, not served): a load answers later
 * on the main thread and fills the view with a one-colour placeholder; the banner is shown once
 * the view is in a window; destroy drops a pending load and the placeholder.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    // The loaded banner, until it has been shown.
    private ATAdInfo unshownAd;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            AdError error = AdError.checkPlacement(placementId);
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            unshownAd = new ATAdInfo();
            listener.onBannerLoaded();
            reportShown();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        unshownAd = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        if (unshownAd != null && isAttachedToWindow()) {
            ATAdInfo ad = unshownAd;
            unshownAd = null;
            listener.onBannerShow(ad);
        }
    }
}
