/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): what its ad stand-ins share. A load
 * answers later on the main thread and fails when the ad unit id is missing; a loaded ad shows
 * once; a view ad is a one-colour placeholder that reports being shown once it is on a window.
 */
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdError;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public abstract class GMBaseAd<L> {
    private static final int NO_AD_UNIT_ID = 40006;
    private static final int NOT_READY = 40020;

    protected final Context context;
    protected final String adUnitId;
    protected L listener;
    private boolean ready;
    private boolean destroyed;
    private GMAdEcpmInfo showEcpm;

    protected GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Answers later on the main thread: the error for a missing ad unit id, else the ad is ready. */
    protected void load(Runnable loaded, Consumer<AdError> failed) {
        post(() -> {
            if (destroyed) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new AdError(NO_AD_UNIT_ID, "ad unit id is empty"));
                return;
            }
            ready = true;
            loaded.run();
        });
    }

    /** Tells the listener, if the ad still has one. */
    protected void report(Consumer<L> event) {
        L l = listener;
        if (l != null && !destroyed) {
            event.accept(l);
        }
    }

    /** Takes the ready ad for its one showing; false when none is ready. */
    protected boolean take() {
        if (!isReady()) {
            return false;
        }
        ready = false;
        showEcpm = new GMAdEcpmInfo();
        return true;
    }

    /** Shows a ready ad later on the main thread, or reports that none is ready. */
    protected void show(Consumer<L> shown, BiConsumer<L, AdError> failed) {
        if (take()) {
            post(() -> report(shown));
        } else {
            showFailed(failed);
        }
    }

    protected void showFailed(BiConsumer<L, AdError> failed) {
        post(() -> report(l -> failed.accept(l, new AdError(NOT_READY, "no ad is ready"))));
    }

    /** A one-colour view that runs shown the first time it is attached to a window. */
    protected View placeholder(Runnable shown) {
        View view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
