package com.alnedex.advert.wrap;

/**
 * Handed to AdvertHelper.showRewardVideo and kept by AdvertManager while a reward ad runs.
 */
public interface RewardActivityViewCreator {
}
