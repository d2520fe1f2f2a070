// Stand-in for the mobile ads SDK's rewarded ad load callback: every callback does nothing by default.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    /**
     * The load failed.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * The ad was loaded.
     */
    public void onAdLoaded(RewardedAd ad) {
    }
}
