// Stand-in for the mobile ads SDK's custom-event interstitial listener.
package com.google.ads.mediation.customevent;

/**
 * Declares no callbacks, unlike the SDK's listener, through which a custom event reports received
 * ads.
 */
public interface CustomEventInterstitialListener {
}
