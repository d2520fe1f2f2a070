// Stand-in for the mobile ads SDK's banner ad listener: every callback does nothing by default.
package com.google.android.gms.ads;

/**
 * Only three callbacks here. The SDK's AdListener also has failure, click and impression
 * callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
