// Stand-in for the mobile ads SDK's initialization entry point: there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, whereas the SDK's initialize starts the mobile ads SDK.
     */
    public static void initialize(Context context) {
    }
}
