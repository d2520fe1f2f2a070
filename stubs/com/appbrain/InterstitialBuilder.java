// Stand-in for the AppBrain interstitial builder: preloads and shows nothing.
package com.appbrain;

import android.content.Context;

public class InterstitialBuilder {
    /**
     * How many times any interstitial was asked to show.
     */
    public static int shown;

    private AdId adId;

    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId id) {
        adId = id;
        return this;
    }

    /**
     * There is nothing to fetch.
     */
    public void preload(Context context) {
    }

    /**
     * Nothing is displayed, the show is only counted. Always reports success.
     */
    public boolean show(Context context) {
        shown++;
        return true;
    }
}
