// Stand-in for the AppLovin MAX interstitial: loads at once and shows nothing.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    /**
     * How many times any interstitial was shown.
     */
    public static int shown;

    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The ad unit id and the activity are ignored, while the real MaxInterstitialAd uses them to
     * request and show its ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad becomes ready at once and the listener hears onAdLoaded.
     */
    public void loadAd() {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    /**
     * The ad is used up and the listener hears nothing more.
     */
    public void destroy() {
        ready = false;
        listener = null;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing happens unless the ad is ready. Otherwise the show is counted, the ad is used up and
     * the listener hears onAdDisplayed, then onAdHidden.
     */
    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        shown++;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
