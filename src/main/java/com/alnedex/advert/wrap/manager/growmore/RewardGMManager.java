/*
 * Wraps the mediation SDK's rewarded video and keeps one ad loading or loaded ahead of showAd.
 * loadAd creates a fresh GMRewardAd and sends a timestamp with it as custom data. Its load
 * callback reports to the VideoLoadCallBack given at init, and its show listener reports to the
 * VideoCallBack from the latest showAd. isLoading prevents overlapping loads, closing an ad starts
 * the next load, and ecpm is read from the ad on show, on completion and on close.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.alnedex.advert.wrap.inter.IRewardVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

import java.util.HashMap;
import java.util.Map;

public class RewardGMManager implements IRewardVideo {

    /**
     * Timestamp in milliseconds of the latest loadAd call. It is static, so it can be read without
     * an instance, and it is also embedded in the custom data sent with that request.
     */
    public static String adTs = "";
    /**
     * User id handed to setUserID on each load. It is static and shared by all instances, so it
     * must be set before loadAd runs for that load to carry it.
     */
    public static String uid = "";

    private Activity activity;
    private String adId;

    /**
     * Raw value parsed from getPreEcpm, or 0 when it is missing or not a number; getEcpm scales
     * it.
     */
    private double ecpm;


    private GMRewardAd loadingGmRewardAd; //每次加载都创建新的实例

    private VideoCallBack videoCallBack;
    private VideoLoadCallBack loadCallBack;
    private boolean isLoading = false;

    @Override
    public void init(Activity activity, String adSlotId, VideoLoadCallBack loadCallBack) {
        this.activity = activity;
        this.adId = adSlotId;
        this.loadCallBack = loadCallBack;
        loadAd();
    }


    @Override
    public void loadAd() {
        // isLoading is true while a load is pending, and from showAd until the ad reports show or
        // show failure, so calls in between, including showAd when the ad is not ready, do not
        // start a second load. It is cleared on load, load failure, show or show failure.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The previous ad (closed, failed or no longer ready) is destroyed before it is replaced.
        if (loadingGmRewardAd != null) {
            loadingGmRewardAd.destroy();
        }
        loadingGmRewardAd = new GMRewardAd(activity, adId);
        adTs = String.valueOf(System.currentTimeMillis());
        Map<String, String> extra = new HashMap<>();
        // For example, adTs "12345" gives the value {"adTs":"12345"} under the key gromoreExtra.
        extra.put("gromoreExtra", String.format("{\"adTs\":\"%s\"}", adTs));
        GMAdSlotRewardVideo gmAdSlotReward = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                //透传参数(回调)
                .setCustomData(extra)
                .setRewardName("\u91d1\u5e01") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(uid)//用户id
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)//期望视频的播放方向
                .build();


        // Load results go to loadCallBack. A failure is also reported to videoCallBack once a
        // showAd has registered one.
        loadingGmRewardAd.loadAd(gmAdSlotReward, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                isLoading = false;
                if (loadCallBack != null) {
                    loadCallBack.onLoad();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                isLoading = false;

                if (loadCallBack != null) {
                    loadCallBack.onLoadFail();
                }
                if (videoCallBack != null) {
                    videoCallBack.onError(String.valueOf(adError.code), adError.message);
                }
            }
        });


        loadingGmRewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                isLoading = false;
                try {
                    // Any exception while reading, such as null show info or text that is not a
                    // number, leaves ecpm at 0.
                    ecpm = Double.parseDouble(loadingGmRewardAd.getShowEcpm().getPreEcpm());

                } catch (Exception e) {
                    ecpm = 0;
                }
                if (videoCallBack != null) {
                    videoCallBack.onVideoShow();
                }
            }

            @Override
            public void onRewardClick() {
                if (videoCallBack != null) {
                    videoCallBack.onVideoClick();
                }
            }

            @Override
            public void onRewardedAdClosed() {//激励视频广告关闭回调

                try {
                    ecpm = Double.parseDouble(loadingGmRewardAd.getShowEcpm().getPreEcpm());
                    Log.e("gromore", "deeplink:" + loadingGmRewardAd.getAdSlot().getLinkedId());
                } catch (Exception e) {
                    ecpm = 0;
                }

                if (videoCallBack != null) {
                    videoCallBack.onVideoClose();
                }

                // Closing starts the next load, which destroys and replaces loadingGmRewardAd. ecpm
                // has already been read from the closed ad at this point.
                loadAd();
            }

            /**
             * 视频播放完毕回调
             */
            @Override
            public void onVideoComplete() {
                try {
                    ecpm = Double.parseDouble(loadingGmRewardAd.getShowEcpm().getPreEcpm());
                } catch (Exception e) {
                    ecpm = 0;
                }
                if (videoCallBack != null) {
                    videoCallBack.onVideoComplete();
                }
            }

            /**
             * 广告show失败的回调
             */
            @Override
            public void onRewardedAdShowFail(AdError adError) {
                isLoading = false;
                if (videoCallBack != null) {
                    videoCallBack.onError(String.valueOf(adError.code), adError.message);
                }
            }

            /**
             * 视频播放失败回调
             */
            @Override
            public void onVideoError() {
                if (videoCallBack != null) {
                    // Playback errors have no SDK error object, so a fixed code "-99" is reported.
                    // isLoading is not changed here.
                    videoCallBack.onError("-99", "onVideoError");
                }
            }

            /**
             * 视频奖励发放回调
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (videoCallBack != null) {
                    // Passes on the SDK's verification flag, so the caller decides whether to
                    // grant the reward.
                    videoCallBack.onVideoReward(rewardItem.rewardVerify());
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });

    }


    @Override
    public boolean showAd(VideoCallBack videoCallBack) {
        // The callback is stored even when nothing is shown, so a load failure from the load
        // started below reaches it through onError.
        this.videoCallBack = videoCallBack;

        // Shows only when the loaded ad reports ready. Otherwise it returns false and requests a
        // load, which is ignored while an earlier one is still pending or this ad is starting.
        if (loadingGmRewardAd != null && loadingGmRewardAd.isReady()) {
            isLoading = true;
            loadingGmRewardAd.showRewardAd(activity);
            return true;
        } else {
            loadAd();
            return false;
        }
    }

    @Override
    public double getEcpm() {
        // For example, a stored ecpm of 1250 returns 12.5, and a failed parse returns 0.
        return ecpm / 100;
    }

    @Override
    public void release() {
        // Only the current ad is destroyed; the static adTs and uid keep their values for later
        // instances.
        activity = null;
        if (loadingGmRewardAd != null) {
            loadingGmRewardAd.destroy();
        }
        loadingGmRewardAd = null;
        videoCallBack = null;
        loadCallBack = null;
    }
}
