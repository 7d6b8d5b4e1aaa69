/*
 * Stand-in for the GroMore ad SDK's reward result (an ad service, not served): whether the reward
 * was earned.
 */
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean verify;

    public RewardItem(boolean verify) {
        this.verify = verify;
    }

    public boolean rewardVerify() {
        return verify;
    }
}
