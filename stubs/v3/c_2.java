// Stand-in for the mobile ads SDK's rewarded ad load callback: every callback does nothing by default.
package v3;

import com.google.android.gms.ads.e_2;

public abstract class c_2 {
    /**
     * The load failed.
     */
    public void a(e_2 error) {
    }

    /**
     * The ad was loaded.
     */
    public void b(b_2 ad) {
    }
}
