// Stand-in for the mobile ads SDK's initialization entry point: there is no SDK to start.
package g3;

import android.content.Context;

public final class j_2 {
    private j_2() {
    }

    public static void a(Context context) {
    }
}
