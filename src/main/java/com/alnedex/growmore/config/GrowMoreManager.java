package com.alnedex.growmore.config;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * GroMore聚合平台初始化
 */
public class GrowMoreManager {

    /**
     * @param application 应用
     * @param appId       应用id
     * @param appName     应用名称
     * @param isLogMode   debug模式
     */
    public static void init(Application application, String appId, String appName, boolean isLogMode) {
        GMMediationAdSdk.initialize(application, appId, appName, isLogMode);
    }
}
