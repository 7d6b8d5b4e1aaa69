/*
 * Full-screen video events; there is no reward event, and error codes are strings.
 */
package com.alnedex.growmore.view;

/**
 * 全屏视频展示回调
 */
public interface FullVideoManageInterface {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoComplete();

    void onFullVideoAdClosed();

    void onFullVideoError(String code, String message);
}
