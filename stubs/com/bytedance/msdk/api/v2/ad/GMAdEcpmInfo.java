/*
 * Stand-in for the GroMore ad SDK's price of a shown ad (an ad service, not served).
 */
package com.bytedance.msdk.api.v2.ad;

public class GMAdEcpmInfo {
    /** Price (eCPM, in fen) of every ad this stand-in shows; 0 unless set. */
    public static double ecpm = 0;

    private final String preEcpm = String.valueOf(ecpm);

    public String getPreEcpm() {
        return preEcpm;
    }
}
