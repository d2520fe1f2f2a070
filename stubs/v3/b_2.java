// Stand-in for the mobile ads SDK's rewarded ad: loads at once, shows nothing and grants the reward.
package v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g3.d_2;
import g3.g_2;
import g3.l_2;

public class b_2 {
    private g_2 contentCallback;

    private b_2() {
    }

    /**
     * Loads an ad: the new ad is handed to callback.b on the main looper.
     */
    public static void a(Context context, String adUnitId, d_2 request, final c_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new b_2());
            }
        });
    }

    /**
     * Sets the full-screen content callback.
     */
    public void b(g_2 callback) {
        contentCallback = callback;
    }

    /**
     * Show: the ad counts as shown and watched to the end, so the reward is granted and the ad is
     * dismissed.
     */
    public void c(Activity activity, l_2 listener) {
        if (contentCallback != null) {
            contentCallback.e();
        }
        listener.c(new a_2());
        if (contentCallback != null) {
            contentCallback.b();
        }
    }
}
