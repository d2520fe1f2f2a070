// Stand-in for the mobile ads SDK's interstitial ad: loads at once and shows nothing.
package o3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g3.d_2;

public class a_2 {
    /**
     * How many times any interstitial was asked to show.
     */
    public static int shown;

    private a_2() {
    }

    /**
     * Loads an ad: the new ad is handed to callback.b on the main looper.
     */
    public static void a(Context context, String adUnitId, d_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new a_2());
            }
        });
    }

    /**
     * Show: nothing is displayed, the show is only counted.
     */
    public void d(Activity activity) {
        shown++;
    }
}
