// Stand-in for the mobile ads SDK's interstitial load callback: every callback does nothing by default.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /**
     * The load failed.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * The ad was loaded.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
