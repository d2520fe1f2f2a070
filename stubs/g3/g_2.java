// Stand-in for the mobile ads SDK's full-screen content callback: every callback does nothing by default.
package g3;

public abstract class g_2 {
    /**
     * The ad failed to show.
     */
    public void c(com.google.android.gms.ads.a_2 adError) {
    }

    /**
     * The ad was dismissed.
     */
    public void b() {
    }

    /**
     * The ad was shown.
     */
    public void e() {
    }
}
