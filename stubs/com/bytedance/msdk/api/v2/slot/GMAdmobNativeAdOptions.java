/*
 * Stand-in for the GroMore ad SDK (an ad service, not served): the AdMob network's native ad options,
 * of which the app sets none.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
