/*
 * Declares eight callbacks, four for reward video and four for table video events, plus a shared
 * instance whose methods all do nothing.
 */
package com.alnedex.advert.wrap.intercept;

public interface AdvertInterceptor {

    /**
     * Each method here has an empty body, so callers can pass this instance when they want no
     * reaction to any event.
     */
    AdvertInterceptor INSTANCE = new AdvertInterceptor() {
        @Override
        public void onRewardFail() {

        }

        @Override
        public void onRewardStart() {

        }

        @Override
        public void onRewardClick() {

        }

        @Override
        public void onRewardComplete() {

        }

        @Override
        public void onTableStart() {

        }

        @Override
        public void onTableFail() {

        }

        @Override
        public void onTableClick() {

        }

        @Override
        public void onTableClose() {

        }
    };

    void onRewardFail();

    void onRewardStart();

    void onRewardClick();

    void onRewardComplete();

    void onTableStart();

    void onTableFail();

    void onTableClick();

    void onTableClose();

}
