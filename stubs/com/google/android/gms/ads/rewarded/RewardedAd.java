// Stand-in for the mobile ads SDK's rewarded ad: loads at once, shows nothing and grants the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback contentCallback;

    private RewardedAd() {
    }

    /**
     * Loads an ad: the new ad is handed to callback.onAdLoaded on the main looper.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final RewardedAdLoadCallback callback) {
        // The load always succeeds and ignores the ad unit and the request, while the SDK's load
        // can end in onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    /**
     * Show: the ad counts as shown and watched to the end, so the reward is granted and the ad is
     * dismissed.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // All three callbacks run inside show, before it returns. The SDK calls them later, as the
        // user watches and then closes the ad.
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
        listener.onUserEarnedReward(new RewardItem());
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
