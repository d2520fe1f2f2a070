// Stand-in for the mobile ads SDK's interstitial load callback: every callback does nothing by default.
package o3;

import com.google.android.gms.ads.e_2;

public abstract class b_2 {
    /**
     * The load failed.
     */
    public void a(e_2 error) {
    }

    /**
     * The ad was loaded.
     */
    public void b(a_2 ad) {
    }
}
