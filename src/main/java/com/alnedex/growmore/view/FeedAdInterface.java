/*
 * Feed events in which a successful render hands over the ad view and its size.
 */
package com.alnedex.growmore.view;

import android.view.View;

/**
 * 信息流回调
 */
public interface FeedAdInterface {
    void onAdShow();

    void onAdClick();

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(int code, String message);
}
