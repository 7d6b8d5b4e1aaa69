/*
 * Feed events; render failures carry a code, show failures only a message.
 */
package com.alnedex.advert.wrap.listener;

/**
 * 信息流回调
 */
public interface FeedCallBack {
    void onFeedShow();

    void onFeedClick();

    void onFeedRenderSuccess();

    void onFeedRenderFail(String code, String message);

    void onFeedShowFail(String message);
}
