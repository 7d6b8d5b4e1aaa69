/*
 * Stand-in for the TopOn ad SDK's splash "eye" ad (an ad service, not served): the small view a
 * splash may leave behind; the stand-in's splash leaves none.
 */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
