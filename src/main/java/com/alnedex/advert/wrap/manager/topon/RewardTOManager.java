/*
 * Wraps an anythink rewarded video behind IRewardVideo. init stores the activity, id and load
 * callback, then starts a load. Each loadAd creates a new ATRewardVideoAd whose listener sends
 * load results to the load callback, and playback and reward events to the VideoCallBack from the
 * latest showAd. isLoading blocks overlapping requests. canReward records whether a reward came
 * during the current play, so a close without one is reported as a failed reward. Each close
 * starts the next load.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

public class RewardTOManager implements IRewardVideo {

    private boolean isLoading = false;
    private Activity activity;
    private String adId;
    private VideoCallBack videoCallBack;
    private VideoLoadCallBack loadCallBack;
    /**
     * Replaced on every load and set to null by release. Load callbacks check it to find out
     * whether release has run.
     */
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Reset when play starts and set by onReward. It is read at close to decide whether a missing
     * reward must be reported.
     */
    private boolean canReward = false;

    /**
     * Taken from the top ad's info on load, then from the entity of each playback event. getEcpm
     * returns it unchanged.
     */
    private double ecpm;

    @Override
    public void init(Activity activity, String adId, VideoLoadCallBack loadCallBack) {
        this.activity = activity;
        this.adId = adId;
        this.loadCallBack = loadCallBack;
        loadAd();
    }

    @Override
    public void loadAd() {
        // After release the activity is null, so this returns at once. That also stops the reload
        // that close would start.
        if (activity == null) return;
        // Guards against overlapping requests. The flag is cleared when a load succeeds or fails,
        // on play start or on play failure.
        if (isLoading) {
            return;
        }
        isLoading = true;
        rewardVideoAd = new ATRewardVideoAd(activity, adId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoading = false;
                // Skipped if release ran before the load finished.
                if (rewardVideoAd == null) return;
                ecpm = rewardVideoAd.checkAdStatus().getATTopAdInfo().getEcpm();
                if (loadCallBack != null) {
                    loadCallBack.onLoad();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                isLoading = false;
                if (loadCallBack != null) {
                    loadCallBack.onLoadFail();
                }
                // A load failure reaches both callbacks, so a caller whose showAd returned false
                // still hears about the error.
                if (videoCallBack != null) {
                    videoCallBack.onError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                isLoading = false;
                // Cleared so that a reward from an earlier play does not count for this one.
                canReward = false;
                ecpm = entity.getEcpm();
                if (videoCallBack != null) {
                    videoCallBack.onVideoShow();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                ecpm = entity.getEcpm();
                if (videoCallBack != null) {
                    videoCallBack.onVideoComplete();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                isLoading = false;
                ecpm = entity.getEcpm();
                if (videoCallBack != null) {
                    videoCallBack.onError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                ecpm = entity.getEcpm();
                if (videoCallBack != null) {
                    // Example: if the user closes before onReward, canReward is false, so the
                    // caller gets onVideoReward(false) and then onVideoClose. If onReward already
                    // ran, the caller got onVideoReward(true) then and now gets only onVideoClose.
                    if (!canReward) {
                        videoCallBack.onVideoReward(false);
                    }
                    videoCallBack.onVideoClose();
                }
                // Reloads after close, unless release ran while the ad played. isLoading was
                // already cleared when play started, so this call is not skipped.
                loadAd();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                if (videoCallBack != null) {
                    videoCallBack.onVideoClick();
                }
            }


            @Override
            public void onReward(ATAdInfo entity) {
                canReward = true;
                if (videoCallBack != null) {
                    videoCallBack.onVideoReward(true);
                }
            }
        });
        rewardVideoAd.load();
    }

    /**
     * Requires that init has run and release has not, because rewardVideoAd is used directly. If
     * no ad is ready, it starts a load, skipped if one is pending, and returns false.
     */
    @Override
    public boolean showAd(VideoCallBack callBack) {
        videoCallBack = callBack;
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(activity);
            return true;
        } else {
            loadAd();
            return false;
        }
    }

    @Override
    public double getEcpm() {
        return ecpm;
    }

    /**
     * loadCallBack is kept. Setting rewardVideoAd to null makes a load that finishes later skip
     * its ecpm read and callback.
     */
    @Override
    public void release() {
        activity = null;
        videoCallBack = null;
        rewardVideoAd = null;
    }
}
