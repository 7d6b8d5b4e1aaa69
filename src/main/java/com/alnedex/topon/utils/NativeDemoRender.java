/*
 * A subclass supplies onRenderSuccessfully. renderAdView expects the FrameLayout from createView,
 * refills it with the ad and hands it over synchronously. The clickable-view list is shared state
 * that each render rewrites.
 */
package com.alnedex.topon.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流自渲染：创建广告布局并填入广告素材，渲染完成后通过 onRenderSuccessfully 交出布局。
 */
public abstract class NativeDemoRender implements ATNativeAdRenderer {

    private final Context context;

    // 可点击的 view，prepare 时交给 SDK
    private final List<View> clickViews = new ArrayList<>();

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView() {
        return new FrameLayout(context);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        // Any view that is not a FrameLayout throws ClassCastException here.
        FrameLayout root = (FrameLayout) view;
        // Clearing first keeps a re-render from stacking a second media view.
        root.removeAllViews();
        root.addView(ad.getAdMediaView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 整个广告布局都可点击
        clickViews.clear();
        clickViews.add(root);
        // Called last, after clickViews holds the root, so the subclass can read getClickView
        // inside the callback.
        onRenderSuccessfully(root);
    }

    public List<View> getClickView() {
        // Returns the live list, not a copy, so its contents change on the next render.
        return clickViews;
    }

    /**
     * 渲染完成，view 为可放入容器展示的广告布局
     */
    public abstract void onRenderSuccessfully(View view);
}
