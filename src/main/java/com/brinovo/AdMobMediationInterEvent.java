/*
 * Implements the AdMob mediation custom-event interstitial contract, which lets the mediation
 * layer request, show and destroy an interstitial; each of the three callbacks returns without
 * doing anything and keeps no state.
 */
package com.brinovo;

import android.app.Activity;

import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;

public class AdMobMediationInterEvent implements CustomEventInterstitial {

    @Override
    public void showInterstitial() {

    }

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest, Object customEventExtra) {

    }

    @Override
    public void destroy() {

    }
}
