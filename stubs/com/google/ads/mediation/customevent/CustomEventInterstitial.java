// Stand-in for the mobile ads SDK's custom-event interstitial.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import c3.b_2;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {
    void showInterstitial();

    void requestInterstitialAd(b_2 listener, Activity activity, String label, String serverParameter,
                               MediationAdRequest mediationAdRequest, Object customEventExtra);

    void destroy();
}
