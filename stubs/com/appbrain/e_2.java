// Stand-in for the AppBrain interstitial builder: preloads and shows nothing.
package com.appbrain;

import android.content.Context;

import r1.a_2;

public class e_2 {
    /**
     * How many times any interstitial was asked to show.
     */
    public static int shown;

    private a_2 adId;

    private e_2() {
    }

    public static e_2 f() {
        return new e_2();
    }

    /**
     * Sets the ad id.
     */
    public e_2 j(a_2 id) {
        adId = id;
        return this;
    }

    /**
     * Preload: there is nothing to fetch.
     */
    public void i(Context context) {
    }

    /**
     * Show: nothing is displayed, the show is only counted. Always reports success.
     */
    public boolean o(Context context) {
        shown++;
        return true;
    }
}
