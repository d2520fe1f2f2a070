// Stand-in for the mobile ads SDK's interstitial ad: loads at once and shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    /**
     * How many times any interstitial was asked to show.
     */
    public static int shown;

    private InterstitialAd() {
    }

    /**
     * Loads an ad: the new ad is handed to callback.onAdLoaded on the main looper.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        // The load always succeeds and ignores the ad unit and the request. The SDK's load can
        // instead end in onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    /**
     * Show: nothing is displayed, the show is only counted.
     */
    public void show(Activity activity) {
        shown++;
    }
}
