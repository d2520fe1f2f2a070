// Stand-in for the mobile ads SDK's full-screen content callback: every callback does nothing by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * The ad failed to show.
     */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * The ad was dismissed.
     */
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * The ad was shown.
     */
    public void onAdShowedFullScreenContent() {
    }
}
