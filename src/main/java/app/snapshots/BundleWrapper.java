/*
 * A constructor-only class that keeps no state from the Bundle it receives.
 */
package app.snapshots;

import android.os.Bundle;

public final class BundleWrapper {
    public BundleWrapper(Bundle bundle) {
        if (bundle == null) {
            new Bundle();
        }
    }
}
