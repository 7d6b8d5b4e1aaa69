/*
 * Stand-in for the DoNews ad SDK's status bean (an ad service, not served): the price (eCPM) of
 * the loaded ad as text.
 */
package com.donews.ads.mediation.v2.framework.bean;

public class DnUnionBean {
    private final String currentEcpm;

    public DnUnionBean(String currentEcpm) {
        this.currentEcpm = currentEcpm;
    }

    public String getCurrentEcpm() {
        return currentEcpm;
    }
}
