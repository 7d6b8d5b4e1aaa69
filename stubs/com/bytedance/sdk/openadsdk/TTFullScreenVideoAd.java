/*
 * Stand-in for the full-screen video ad of the ad SDK under GroMore (an ad service, not served):
 * the app only names it as a type.
 */
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
