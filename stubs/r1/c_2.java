// Stand-in for the AppBrain SDK entry point: there is no SDK to start.
package r1;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static void b(Context context) {
    }
}
