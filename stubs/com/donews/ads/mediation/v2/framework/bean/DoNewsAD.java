/*
 * Stand-in for the DoNews ad SDK's ad request (an ad service, not served): the builder keeps what
 * it is given, the container view among it.
 */
package com.donews.ads.mediation.v2.framework.bean;

import android.view.ViewGroup;

public class DoNewsAD {
    private String positionId;
    private int expressViewWidth;
    private int expressViewHeight;
    private ViewGroup view;
    private int orientation;
    private int timeOut;
    private String userID;

    public String getPositionId() {
        return positionId;
    }

    /** 期望的宽，单位dp，0为不限 */
    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    /** 期望的高，单位dp，0为不限 */
    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    /** 广告放入的容器 */
    public ViewGroup getView() {
        return view;
    }

    public static class Builder {
        private final DoNewsAD ad = new DoNewsAD();

        public Builder setPositionId(String positionId) {
            ad.positionId = positionId;
            return this;
        }

        public Builder setExpressViewWidth(int width) {
            ad.expressViewWidth = width;
            return this;
        }

        public Builder setExpressViewHeight(int height) {
            ad.expressViewHeight = height;
            return this;
        }

        public Builder setView(ViewGroup view) {
            ad.view = view;
            return this;
        }

        public Builder setOrientation(int orientation) {
            ad.orientation = orientation;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            ad.timeOut = timeOut;
            return this;
        }

        public Builder setUserID(String userID) {
            ad.userID = userID;
            return this;
        }

        public DoNewsAD build() {
            return ad;
        }
    }
}
