package com.alnedex.topon;

import android.app.Application;

import com.anythink.core.api.ATSDK;

/**
 * TopOn 聚合平台初始化
 */
public class TopOnManager {

    /**
     * @param context   上下文
     * @param appId     应用id
     * @param appKey    应用key
     * @param isLogMode debug模式，打开SDK日志
     */
    public static void init(Application context, String appId, String appKey, boolean isLogMode) {
        ATSDK.setNetworkLogDebug(isLogMode);
        ATSDK.init(context, appId, appKey);
    }
}
