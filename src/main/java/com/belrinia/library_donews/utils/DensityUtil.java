/*
 * Converts pixel lengths to dp for the context's display density.
 */
package com.belrinia.library_donews.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DensityUtil {

    /**
     * 像素转dp，四舍五入：1080 px 在密度 3.0 下为 360 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds positive values half up: 4 px at density 3 is
        // 1.33, plus 0.5 is 1.83, so the result is 1.
        return (int) (pxValue / scale + 0.5f);
    }
}
