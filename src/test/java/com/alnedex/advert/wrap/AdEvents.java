/*
 * Implements the four wrapper callback interfaces and both AdvertManager callbacks. Each call
 * appends one short string to a single list, so a test can compare the whole order of load, show
 * and close events with one assertEquals.
 */
package com.alnedex.advert.wrap;

import com.alnedex.advert.wrap.listener.BannerCallBack;
import com.alnedex.advert.wrap.listener.FeedCallBack;
import com.alnedex.advert.wrap.listener.SplashCallBack;
import com.alnedex.advert.wrap.listener.VideoCallBack;

import java.util.ArrayList;
import java.util.List;

/** Test helper: records, in order, every callback the ad wrapper sends, as short names. */
public class AdEvents implements VideoCallBack, FeedCallBack, BannerCallBack, SplashCallBack,
        AdvertManager.CloseCallBack, AdvertManager.LoadCallBack {
    /**
     * Public and mutable: tests read it, and subclasses append their own markers, such as "shown
     * true", in order.
     */
    public final List<String> events = new ArrayList<>();

    @Override public void onVideoShow() { events.add("show"); }
    @Override public void onVideoClose() { events.add("close"); }
    @Override public void onVideoClick() { events.add("click"); }
    @Override public void onVideoReward(boolean reward) { events.add("reward " + reward); }
    @Override public void onVideoComplete() { events.add("complete"); }
    /**
     * One method serves both VideoCallBack and SplashCallBack, which declare the same onError, so
     * video and splash errors are recorded alike.
     */
    @Override public void onError(String code, String message) { events.add("error " + code + " " + message); }
    @Override public void onFeedShow() { events.add("feedShow"); }
    @Override public void onFeedClick() { events.add("feedClick"); }
    @Override public void onFeedRenderSuccess() { events.add("feedRender"); }
    /**
     * Records the code only, not the message.
     */
    @Override public void onFeedRenderFail(String code, String message) { events.add("feedRenderFail " + code); }
    /**
     * The message is dropped; only the event is recorded.
     */
    @Override public void onFeedShowFail(String message) { events.add("feedShowFail"); }
    @Override public void onBannerShow() { events.add("bannerShow"); }
    @Override public void onBannerOpened() { events.add("bannerOpened"); }
    @Override public void onBannerClicked() { events.add("bannerClicked"); }
    @Override public void onBannerClosed() { events.add("bannerClosed"); }
    @Override public void onBannerError(String code, String message) { events.add("bannerError " + code + " " + message); }
    @Override public void onSplashShow() { events.add("splashShow"); }
    @Override public void onSplashClick() { events.add("splashClick"); }
    @Override public void onSplashSkip() { events.add("splashSkip"); }
    @Override public void onSplashDismiss() { events.add("splashDismiss"); }
    /**
     * The count passed in is appended, so tests can check the running close count, for example
     * "rewardClose 2" on the second close.
     */
    @Override public void onRewardVideoClose(int count) { events.add("rewardClose " + count); }
    @Override public void onTableVideoClose(int count) { events.add("tableClose " + count); }
    @Override public void onFullVideoClose(int count) { events.add("fullClose " + count); }
    @Override public void onRewardVideoLoad() { events.add("rewardLoad"); }
    @Override public void onTableVideoLoad() { events.add("tableLoad"); }
    @Override public void onFullVideoLoad() { events.add("fullLoad"); }
}
