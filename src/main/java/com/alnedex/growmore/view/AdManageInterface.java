/*
 * Reward-video display events with an ad prefix; error codes are passed as strings.
 */
package com.alnedex.growmore.view;

/**
 * 激励视频展示回调
 */
public interface AdManageInterface {
    void adShow();

    void adClick();

    void adReward(boolean reward);

    void adComplete();

    void adClose();

    void adError(String code, String message);
}
