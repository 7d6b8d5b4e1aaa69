/*
 * Stand-in for the TopOn ad SDK's ad info (an ad service, not served): what one loaded ad
 * reports about itself, its price.
 */
package com.anythink.core.api;

public class ATAdInfo {
    /**
     * The price (eCPM) the ad network pays for the ads loaded from now on.
     */
    public static double price = 0;

    private final double ecpm;

    public ATAdInfo() {
        this.ecpm = price;
    }

    public double getEcpm() {
        return ecpm;
    }
}
