// Stand-in for the AppBrain SDK entry point: there is no SDK to start.
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    private AppBrain() {
    }

    /**
     * Does nothing here, while AppBrain's init starts its SDK.
     */
    public static void init(Context context) {
    }
}
