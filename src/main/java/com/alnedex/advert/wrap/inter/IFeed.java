/*
 * Feed ad lifecycle: init, loadAd to fetch, show into a container returning whether an ad was
 * ready, then release.
 */
package com.alnedex.advert.wrap.inter;

import android.app.Activity;
import android.view.ViewGroup;

import com.alnedex.advert.wrap.listener.FeedCallBack;

/**
 * 信息流
 */
public interface IFeed {
    void init(Activity activity, String adSlotId);

    void loadAd();

    boolean show(ViewGroup containerView, FeedCallBack feedCallBack);

    void release();
}
