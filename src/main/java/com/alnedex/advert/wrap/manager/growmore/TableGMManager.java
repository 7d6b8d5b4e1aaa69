/*
 * Wraps a com.bytedance.msdk full-screen interstitial ad behind ITableVideo. init stores the
 * activity, ad id and load callback, then starts a load. loadAd destroys any earlier ad object,
 * builds a portrait slot and requests a new ad. showAd plays a ready ad, or starts a load and
 * returns false. Load results go to the load callback, and playback events go to the VideoCallBack
 * from the latest showAd. The isLoading flag is shared by the load and show paths, and each close
 * starts the next load.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.alnedex.advert.wrap.inter.ITableVideo;
import com.alnedex.advert.wrap.listener.VideoCallBack;
import com.alnedex.advert.wrap.listener.VideoLoadCallBack;

public class TableGMManager implements ITableVideo {

  private boolean isLoading;
  private Activity activity;
  private String adId;
  private VideoCallBack videoCallBack;
  private VideoLoadCallBack loadCallBack;
  private GMInterstitialFullAd interstitialFullAd;

  /**
   * Raw value parsed from the shown ad's pre-ecpm string at show, complete and close. It becomes 0
   * when the string is null or not a number. getEcpm divides it by 100.
   */
  private double ecpm;

  /**
   * Must run before loadAd or showAd, because both read the activity and ad id stored here.
   */
  @Override
  public void init(Activity activity,String adId,VideoLoadCallBack loadCallBack) {
    this.activity = activity;
    this.adId = adId;
    this.loadCallBack = loadCallBack;
    loadAd();
  }

  @Override
  public void loadAd() {
    // Stops a second request while one is pending or a shown ad has not yet reported show. The
    // flag is cleared on load, load failure, show or show failure.
    if (isLoading){
      return;
    }
    isLoading = true;
    // Each load destroys and replaces the ad object, so isReady() in showAd always checks the
    // latest request.
    if (interstitialFullAd != null){
      interstitialFullAd.destroy();
    }
    interstitialFullAd = new GMInterstitialFullAd(activity, adId);
    // Every request asks for a 900x1600 portrait image size and sends the same fixed user id
    // string.
    GMAdSlotInterstitialFull adSlotFullVideo = new GMAdSlotInterstitialFull
        .Builder()
        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇扩展参数
        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度扩展参数
        .setImageAdSize(900,1600) //广告整体尺寸
        .setUserID("user123") //用户id
        .setOrientation(Configuration.ORIENTATION_PORTRAIT) //期望视频的播放方向
        .build();

    //请求广告
    interstitialFullAd.loadAd(adSlotFullVideo, new GMInterstitialFullAdLoadCallback() {
      @Override
      public void onInterstitialFullCached() {

      }

      @Override
      public void onInterstitialFullAdLoad() {
          // Only the load callback hears of a successful load. The VideoCallBack is not told.
          isLoading = false;
          if (loadCallBack != null){
              loadCallBack.onLoad();
          }
      }

      //广告加载失败
      @Override
      public void onInterstitialFullLoadFail(AdError adError) {
          isLoading =false;
          if (loadCallBack != null){
              loadCallBack.onLoadFail();
          }

          // A load failure also reaches the VideoCallBack from the last showAd. So a fallback load
          // started by a showAd that returned false can still report its error to that caller.
          if (videoCallBack != null){
              videoCallBack.onError(String.valueOf(adError.code), adError.message);
          }
      }

    });
    interstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
      //奖励校验回调
      @Override
      public void onRewardVerify(RewardItem rewardItem) {
        videoCallBack.onVideoReward(rewardItem.rewardVerify());
      }

      @Override
      public void onSkippedVideo() {

      }

      //广告全屏展示开始回调
      @Override
      public void onInterstitialFullShow() {
          // Clears the flag that showAd set, so loads are allowed again once the ad is on screen.
          // Example: a pre-ecpm of "1250" gives ecpm 1250.0, and getEcpm returns 12.5.
          isLoading = false;
        try {
          ecpm = Double.parseDouble(interstitialFullAd.getShowEcpm().getPreEcpm());
        } catch (Exception e) {
          ecpm = 0;
        }
        if (videoCallBack != null){
          videoCallBack.onVideoShow();
        }
      }

      @Override
      public void onInterstitialFullShowFail(AdError adError) {
        isLoading = false;
        if (videoCallBack != null){
          videoCallBack.onError(String.valueOf(adError.code), adError.message);
        }
      }

      @Override
      public void onInterstitialFullClick() {
        if (videoCallBack != null){
          videoCallBack.onVideoClick();
        }
      }

      @Override
      public void onInterstitialFullClosed() {
        try {
          ecpm = Double.parseDouble(interstitialFullAd.getShowEcpm().getPreEcpm());
        } catch (Exception e) {
          ecpm = 0;
        }
        if (videoCallBack != null){
          videoCallBack.onVideoClose();
        }
        // The next ad is requested on close. isLoading was already cleared at show, so this call
        // is not skipped.
        loadAd();
      }

      //视频播放完成回调
      @Override
      public void onVideoComplete() {
        try {
          ecpm = Double.parseDouble(interstitialFullAd.getShowEcpm().getPreEcpm());
        } catch (Exception e) {
          ecpm = 0;
        }
        if (videoCallBack != null){
          videoCallBack.onVideoComplete();
        }
      }

      @Override
      public void onVideoError() {
        if (videoCallBack != null){
          // Playback errors have no SDK error object, so they are reported with the fixed code
          // "-99".
          videoCallBack.onError("-99", "onVideoError");
        }
      }

      @Override
      public void onAdOpened() {

      }

      @Override
      public void onAdLeftApplication() {

      }
    });
  }

  /**
   * The callback is stored first, so errors from the fallback load also reach it. While a shown ad
   * is pending, isLoading is true, which blocks new loads until show or show failure. If no ready
   * ad exists, a load starts, but only if none is pending, and the method returns false.
   */
  @Override
  public boolean showAd(VideoCallBack callBack) {
    this.videoCallBack = callBack;
    if (interstitialFullAd != null && interstitialFullAd.isReady()){
      isLoading = true;
      interstitialFullAd.showAd(activity);
      return true;
    }else {
      loadAd();
      return false;
    }
  }


  @Override
  public double getEcpm() {
    // Example: a raw ecpm of 800 returns 8.0. If no ad has shown yet, it returns 0.
    return ecpm / 100;
  }

  /**
   * Destroys the ad and drops every reference. init must run again before the manager is reused.
   */
  @Override
  public void release() {
    activity = null;
    //释放广告
    if (interstitialFullAd != null){
      interstitialFullAd.destroy();
    }
    interstitialFullAd = null;
    videoCallBack = null;
    loadCallBack = null;
  }
}
