/*
 * Load notice with a single success event and no failure event.
 */
package com.alnedex.growmore.view;

/**
 * 视频加载完成回调
 */
public interface GrowMoreVideoLoadInterface {
    void onVideoLoad();
}
