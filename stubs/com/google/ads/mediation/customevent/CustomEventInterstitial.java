// Stand-in for the mobile ads SDK's custom-event interstitial.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {
    void showInterstitial();

    void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label, String serverParameter,
                               MediationAdRequest mediationAdRequest, Object customEventExtra);

    void destroy();
}
