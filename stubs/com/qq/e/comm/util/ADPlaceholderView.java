/*
 * Part of the YLH ad SDK stand-in (an ad service, not served): the one-colour placeholder that
 * its view ads show, seen (exposed) once the ad is in and the view is on screen.
 */
package com.qq.e.comm.util;

import android.content.Context;
import android.view.View;

public abstract class ADPlaceholderView extends View {
    private boolean ready;
    private boolean exposed;

    protected ADPlaceholderView(Context context) {
        super(context);
    }

    /** The ad is in: paints the placeholder, and reports the exposure if it is on screen already. */
    protected void ready(int color) {
        ready = true;
        setBackgroundColor(color);
        exposeIfSeen();
    }

    /** Reports the exposure to the ad's listener; called at most once. */
    protected abstract void onExposed();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfSeen();
    }

    private void exposeIfSeen() {
        if (ready && !exposed && isAttachedToWindow()) {
            exposed = true;
            onExposed();
        }
    }
}
